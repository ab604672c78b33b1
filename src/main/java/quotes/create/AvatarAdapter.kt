package quotes.create

import app.avatars.AvatarType
import themelist.ThemeSelectionListener
import themelist.ThemesAdapter
import valvolio.cache.QuoteStore

/**
 * The avatar grid of the create screen; a tap makes that avatar the one of the created quote.
 */
class AvatarAdapter(items: ArrayList<AvatarType>) :
    ThemesAdapter(ThemeSelectionListener { position -> QuoteStore.lastAvatarId = position }, items)
