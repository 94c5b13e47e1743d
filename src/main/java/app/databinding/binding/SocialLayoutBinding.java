package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the social buttons layout. ButterKnife binds the buttons, so it holds only the root.
 */
public abstract class SocialLayoutBinding extends ViewDataBinding {

    protected SocialLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
