/*
 * Screen inflated from a CardActionBinding with a close icon and an action button. onCreate first
 * runs the base setup, then colours the status bar, then wires the clicks. The icon finishes the
 * activity, and the button calls openPlayStore with this app's own package name. Other code starts
 * it through the intent from Companion.createIntent, which carries an empty Bundle under the
 * shared bundle key.
 */
package e.sk.unitconverter.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import app.units.AppConstants;

import kotlin.Unit;

import app.resources.ColorRes;

import app.base.BindingActivity;

import app.binding.CardActionBinding;

import app.dialog.ActivityExtKt;
import app.dialog.ViewExtKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForceUpdateActivity extends BindingActivity<CardActionBinding> {

    public static final Companion Companion = new Companion(null);

    /** Companion.createIntent under the name Kotlin callers can reach. */
    public static Intent newIntent(Context context) {
        return Companion.createIntent(context);
    }


    public static final class Companion {public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an explicit intent for this activity. The Bundle extra is always empty, so a
         * receiver finds the key present but nothing inside it. A null context throws before any
         * intent is built.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ForceUpdateActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra(AppConstants.Companion.getBundleKey(), bundle);
            return intent;
        }

        private Companion() {
        }
    }

    /**
     * onCreate calls this only after super.onCreate, so getBinding() is read once the base class
     * setup has run. Each local class wraps one action as a Function0 that returns Unit.INSTANCE,
     * which is the form setOnClickAction takes.
     */
    private final void bindClicks() {
        AppCompatImageView appCompatImageView = getBinding().firstIcon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivCloseActFrcUpdte");
        final class CloseClick extends Lambda implements Function0 {
            public final void onClick() {
                ForceUpdateActivity.this.finish();
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            CloseClick() {
                super(0);
            }
        }
        ViewExtKt.setOnClickAction(appCompatImageView, new CloseClick());
        MaterialButton materialButton = getBinding().actionButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "mbtnUpdateActFrcUpdte");
        final class UpdateClick extends Lambda implements Function0 {
            public final void onClick() {
                // The package name is read at click time, so the action targets whatever package
                // this build is installed under.
                ForceUpdateActivity thisActivity = ForceUpdateActivity.this;
                String packageName = thisActivity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                ActivityExtKt.openPlayStore(thisActivity, packageName);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            UpdateClick() {
                super(0);
            }
        }
        ViewExtKt.setOnClickAction(materialButton, new UpdateClick());
    }


    @Override
    public CardActionBinding inflateBinding() {
        // Uses this activity's own layout inflater with no parent view; the base class gets the
        // binding back from this override.
        CardActionBinding binding = CardActionBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityExtKt.setStatusBarColor(this, ColorRes.statusBarColor);
        bindClicks();
    }
}
