package createresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.sharedialog.ShareDialogCallback
import valvolio.sayings.status.R

/**
 * The result page of the create screen: the quote card and its share, save and like buttons,
 * each handed to the host activity with the card to capture.
 */
class CreateQuoteResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_quote_result, container, false)
        val card = view.findViewById<FrameLayout>(R.id.quoteCaptureLayout)
        view.findViewById<Button>(R.id.buttonShareResult).setOnClickListener { callback().onShareResult(card) }
        view.findViewById<Button>(R.id.buttonSaveResult).setOnClickListener { callback().onSaveResult(card) }
        view.findViewById<Button>(R.id.buttonLikeResult).setOnClickListener { callback().onLikeResult() }
        return view
    }

    private fun callback() = requireActivity() as ShareDialogCallback
}
