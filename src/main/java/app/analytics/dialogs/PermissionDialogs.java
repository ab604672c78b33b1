/*
 * Static glue between activities and the PremiumHelper singleton: it starts the ad-flow coroutine,
 * shows interstitials, registers lifecycle callbacks, forces light mode, and runs a permission
 * request with follow-up dialogs. requestPermissionWithDialogs installs the granted, rationale and
 * denied callbacks on the PermissionRequester before calling request(), so each outcome finds its
 * handler in place. The callbacks capture the given Context, which must be able to host an
 * AlertDialog.
 */
package app.analytics.dialogs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zipoapps.permissions.PermissionRequester;

import valvolio.sayings.status.R;

import analytics.ActivityCallbackAction;
import analytics.PremiumHelper;
import analytics.ShowAdFlowCoroutine;

import helpers.SingleActivityLifecycleCallbacks;

import interstitial.InterstitialController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import permissions.DismissDialogClickListener;
import permissions.OpenSettingsClickListener;
import permissions.PermissionUtils;
import permissions.RequestAgainClickListener;

public final class PermissionDialogs {
    /**
     * Launches ShowAdFlowCoroutine in the activity's lifecycle scope and returns Unit at once
     * without waiting; a null activity launches nothing and returns null, and the coroutine is
     * cancelled if the activity is destroyed.
     */
    public static Unit showAdFlow(AppCompatActivity appCompatActivity, int mode) {
        Unit result = null;
        if (appCompatActivity != null) {
            PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(appCompatActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAdFlowCoroutine(mode, premiumHelper, appCompatActivity, -1, null, null));
            result = Unit.INSTANCE;
        }
        return result;
    }

    public static final void requestPermissionWithDialogs(final Context context, final PermissionRequester permissionRequester, final Function0<Unit> onGranted) {
        // Ignores the value the requester passes in, and a null onGranted turns a grant into a
        // no-op.
        final class GrantedCallback extends Lambda implements Function1 {
            GrantedCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                if (onGranted != null) {
                    onGranted.invoke();
                }
                return Unit.INSTANCE;
            }
        }
        permissionRequester.onGranted = new GrantedCallback();
        final class RationaleCallback extends Lambda implements Function1 {
            RationaleCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Shows an explanation whose OK button asks for the permission again through
                // RequestAgainClickListener; there is no cancel button, so the only other way out
                // is dismissing the dialog.
                String title = context.getString(R.string.permissions_required);
                String message = context.getString(R.string.rationale_permission);
                String okText = context.getString(R.string.ok);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(okText, new RequestAgainClickListener(permissionRequester));
                builder.show();
                return Unit.INSTANCE;
            }
        }
        permissionRequester.onRationale = new RationaleCallback();
        final class DeniedCallback extends Lambda implements Function2 {
            DeniedCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object requester, Object permanentlyDenied) {
                // The second argument must be a Boolean or the cast throws; an ordinary denial
                // returns with no dialog, and only a permanent one offers the settings screen or a
                // dismiss.
                if (((Boolean) permanentlyDenied).booleanValue()) {
                    String title = context.getString(R.string.permissions_required);
                    String message = context.getString(R.string.permission_settings_message);
                    String okText = context.getString(R.string.ok);
                    String cancelText = context.getString(R.string.cancel);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(okText, new OpenSettingsClickListener(context));
                    builder.setNegativeButton(cancelText, DismissDialogClickListener.INSTANCE);
                    builder.show();
                }
                return Unit.INSTANCE;
            }
        }
        permissionRequester.onDenied = new DeniedCallback();
        // Runs only after all three callbacks are set, since the result is delivered through them.
        permissionRequester.request();
    }

    public static final void registerActivityCallbacks(Activity activity) {
        PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
        ActivityCallbackAction action = new ActivityCallbackAction(premiumHelper);
        // The Kotlin simple name of the runtime class, e.g. MainActivity for a MainActivity
        // instance; a subclass gives its own name.
        String name = Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName();
        // Each call registers a new callback on the Application, so calling twice for one activity
        // registers two.
        activity.getApplication().registerActivityLifecycleCallbacks(new SingleActivityLifecycleCallbacks(activity, name, action));
    }

    public static final Unit showInterstitialAd(Activity activity, String placement) {
        // With a null activity nothing is shown and null is returned; otherwise the controller
        // shows the placement with -1 and Unit comes back.
        if (activity == null) {
            return null;
        }
        PremiumHelper.Companion.getInstance();
        InterstitialController.Companion.show(activity, placement, -1);
        return Unit.INSTANCE;
    }

    public static final boolean isFeatureEnabled() {
        // Reads from the singleton on every call, so the answer follows any change there.
        return PremiumHelper.Companion.getInstance().isFeatureEnabled();
    }

    public static final boolean hasPermission(Context context, String permission) {
        return PermissionUtils.hasPermission(context, permission);
    }

    public static final void runPendingAction() {
        PremiumHelper.Companion.getInstance().runPendingAction();
    }

    public static final void setLightMode() {
        // This sets the default for the whole app, not just one activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
