package e.sk.unitconverter.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import app.units.AppConstants;

import ia.v_2;

import app.resources.ColorRes;

import app.base.BindingActivity;

import app.binding.CardActionBinding;

import app.dialog.ActivityExtKt;
import app.dialog.ViewExtKt;

import va.a_2;

import wa.g_2;
import wa.m_2;
import wa.n_2;

public final class ForceUpdateActivity extends BindingActivity {

    public static final Companion Companion = new Companion(null);


    public static final class Companion {public Companion(g_2 marker) {
            this();
        }

        /**
         * Attaches an empty bundle under the shared bundle key, so the key is always present even
         * though it carries nothing.
         */
        public final Intent createIntent(Context context) {
            m_2.f(context, "context");
            Intent intent = new Intent(context, ForceUpdateActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra(AppConstants.Companion.getBundleKey(), bundle);
            return intent;
        }

        private Companion() {
        }
    }

    /**
     * The close icon finishes this screen. The update button opens the store page for this app's
     * own package name, so no store id needs configuring.
     */
    private final void bindClicks() {
        AppCompatImageView appCompatImageView = ((CardActionBinding) getBinding()).firstIcon;
        m_2.e(appCompatImageView, "ivCloseActFrcUpdte");
        final class CloseClick extends n_2 implements a_2 {
            public final void onClick() {
                ForceUpdateActivity.this.finish();
            }

            @Override
            public Object invoke() {
                onClick();
                return v_2.a;
            }

            CloseClick() {
                super(0);
            }
        }
        ViewExtKt.setOnClickAction(appCompatImageView, new CloseClick());
        MaterialButton materialButton = ((CardActionBinding) getBinding()).actionButton;
        m_2.e(materialButton, "mbtnUpdateActFrcUpdte");
        final class UpdateClick extends n_2 implements a_2 {
            public final void onClick() {
                ForceUpdateActivity thisActivity = ForceUpdateActivity.this;
                String string = thisActivity.getPackageName();
                m_2.e(string, "getPackageName(...)");
                ActivityExtKt.openPlayStore(thisActivity, string);
            }

            @Override
            public Object invoke() {
                onClick();
                return v_2.a;
            }

            UpdateClick() {
                super(0);
            }
        }
        ViewExtKt.setOnClickAction(materialButton, new UpdateClick());
    }


    @Override
    public CardActionBinding inflateBinding() {
        CardActionBinding inflate = CardActionBinding.inflate(getLayoutInflater());
        m_2.e(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // bindClicks reads getBinding(), so it stays after super.onCreate.
        ActivityExtKt.setStatusBarColor(this, ColorRes.statusBarColor);
        bindClicks();
    }
}
