/*
 * Binds a timer screen layout: start, pause and reset buttons, a CountDownClock and three nested
 * include bindings held as top, middle and bottom bars. The inflate overloads create
 * Layout.timerControls and call bind. bind looks up the buttons, then the clock, then the
 * includes, and throws on the first id it cannot find. Success passes every reference to the
 * constructor, so all public fields are final and non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import e.sk.unitconverter.ui.custom.flipview.CountDownClock;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class TimerControlsBinding implements ViewBinding {
    public final CountDownClock countdownClock;
    public final ToolbarTitleBinding bottomBar;
    public final TripleFieldBinding middleBar;
    public final FrameBinding2 topBar;
    public final MaterialButton btnResetActTimer;
    public final MaterialButton btnStartActTimer;
    public final MaterialButton btnPauseActTimer;

    private final LinearLayout rootLayout;

    /**
     * Parameters are named after the lookup ids, while the fields use their own names. The
     * stopButton argument is stored in btnPauseActTimer, and the button order here (start, stop,
     * reset) differs from field declaration order.
     */
    private TimerControlsBinding(LinearLayout rootLayout, MaterialButton startButton,
                                 MaterialButton stopButton, MaterialButton resetButton,
                                 CountDownClock countdownClock, FrameBinding2 topBar, TripleFieldBinding middleBar,
                                 ToolbarTitleBinding bottomBar) {
        this.rootLayout = rootLayout;
        this.countdownClock = countdownClock;
        this.topBar = topBar;
        this.middleBar = middleBar;
        this.btnStartActTimer = startButton;
        this.btnPauseActTimer = stopButton;
        this.btnResetActTimer = resetButton;
        this.bottomBar = bottomBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static TimerControlsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimerControlsBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root that bind casts to LinearLayout.
        // Setting attachToParent to true needs a non-null parent.
        View root = inflater.inflate(Layout.timerControls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TimerControlsBinding bind(View rootView) {
        // A missing view breaks out with id holding its resource id.
        int id;
        missingId: {
            // Buttons are checked first. If the start button exists but ResourceIds.stopButton
            // does not, the message names stopButton even when later views are missing too.
            id = ResourceIds.startButton;
            MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = ResourceIds.stopButton;
            MaterialButton stopButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (stopButton == null) {
                break missingId;
            }

            id = ResourceIds.resetButton;
            MaterialButton resetButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = ResourceIds.countdownClock;
            // The cast assumes the view under countdownClock is a CountDownClock.
            CountDownClock countdownClock = (CountDownClock) ViewBindings.findChildViewById(rootView, id);
            if (countdownClock == null) {
                break missingId;
            }

            id = ResourceIds.frameInclude;
            View topBarRoot = ViewBindings.findChildViewById(rootView, id);
            if (topBarRoot == null) {
                break missingId;
            }
            // Each include root is bound immediately by its own binding class, top, then middle,
            // then bottom. Exceptions from those nested binds propagate unchanged.
            FrameBinding2 topBar = FrameBinding2.bind(topBarRoot);

            id = ResourceIds.tripleFieldInclude;
            View middleBarRoot = ViewBindings.findChildViewById(rootView, id);
            if (middleBarRoot == null) {
                break missingId;
            }
            TripleFieldBinding middleBar = TripleFieldBinding.bind(middleBarRoot);

            id = ResourceIds.toolbarTitleInclude;
            View bottomBarRoot = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarRoot == null) {
                break missingId;
            }
            ToolbarTitleBinding bottomBar = ToolbarTitleBinding.bind(bottomBarRoot);

            // Reached only after all seven lookups succeed. The arguments must follow the
            // constructor's start, stop, reset order.
            return new TimerControlsBinding((LinearLayout) rootView, startButton, stopButton,
                    resetButton, countdownClock, topBar, middleBar, bottomBar);
        }
        // Only a break reaches here, with id holding the first failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
