package app.handlers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.intro.android.core.callback.IntroBuilder;

public class BooleanResultCallback implements MaterialDialog.SingleButtonCallback {
    public BooleanResultCallback(LevelActivity activity, IntroBuilder callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        callback.accept(Boolean.valueOf(true));
    }

    public final IntroBuilder callback;
}
