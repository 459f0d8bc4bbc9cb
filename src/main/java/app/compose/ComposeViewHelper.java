/*
 * Installs a composable lambda as an activity's content. If the first child under
 * android.R.id.content is already a ComposeView, only its content is replaced. Otherwise a new
 * ComposeView is created. The decor view then gets lifecycle, ViewModel-store and saved-state
 * owners wherever none is set, and the new view becomes the content view.
 */
package app.compose;

import androidx.activity.ComponentActivity;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.star.schedule.R;

import kotlin.jvm.functions.Function2;

public abstract class ComposeViewHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the host view wraps its content in both width
     * and height.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);


    public static void setComposeContent(ComponentActivity activity, ComposableLambda composableLambda) {
        View childAt = ((ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existing;
        if (childAt instanceof ComposeView) {
            existing = (ComposeView)childAt;
        } else {
            existing = null;
        }
        // The reuse path returns before the owner setup below, so it depends on whatever owners
        // the decor view already has.
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent((Function2) composableLambda);
            return;
        }
        ComposeView hostView = new ComposeView(activity);
        hostView.setParentCompositionContext(null);
        hostView.setContent((Function2) composableLambda);
        View view = activity.getWindow().getDecorView();
        // Owners go on the decor view before setContentView attaches the ComposeView, which finds
        // them by walking up the view tree. Owners that are already present are left as they are.
        if (ViewTreeLifecycleOwner.get(view) == null) {
            ViewTreeLifecycleOwner.set(view, activity);
        }
        if (ViewTreeViewModelStoreOwner.get(view) == null) {
            // The owner is stored straight into the view tag under the same id that the ViewTree
            // getter reads, so the get check above sees it afterwards.
            view.setTag(R.id.view_tree_view_model_store_owner, activity);
        }
        if (ViewTreeSavedStateRegistryOwner.get(view) == null) {
            view.setTag(R.id.view_tree_saved_state_registry_owner, activity);
        }
        activity.setContentView(hostView, wrapContentParams);
    }
}
