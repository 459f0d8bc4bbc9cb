package app.compose;

import activity.BaseActivity;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.p0;

import com.star.schedule.R;

import runtime.ComposableLambda;

import ui.ComposeHostView;

import util.ViewTreeHelpers;

public abstract class ComposeViewHelper {
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);


    public static void setComposeContent(BaseActivity activity, ComposableLambda composableLambda) {
        // Only the first child of the content view is checked, so an existing host view placed
        // elsewhere is not reused.
        View childAt = ((ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existing;
        if (childAt instanceof ComposeHostView) {
            existing = (ComposeHostView)childAt;
        } else {
            existing = null;
        }
        // An existing host view is reused, which avoids stacking a second composition on top of
        // it.
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(composableLambda);
            return;
        }
        ComposeHostView hostView = new ComposeHostView(activity);
        hostView.setParentCompositionContext(null);
        hostView.setContent(composableLambda);
        View view = activity.getWindow().getDecorView();
        // Each owner is set on the decor view only when it is missing, so owners already installed
        // are kept.
        if (p0.d(view) == null) {
            p0.h(view, activity);
        }
        if (p0.e(view) == null) {
            view.setTag(R.id.view_tree_view_model_store_owner, activity);
        }
        if (ViewTreeHelpers.findSavedStateRegistryOwner(view) == null) {
            view.setTag(R.id.view_tree_saved_state_registry_owner, activity);
        }
        // The view-tree owners are attached before the host view is set as content, so they are in
        // place when it attaches.
        activity.setContentView(hostView, wrapContentParams);
    }
}
