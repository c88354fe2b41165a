package dialog.styled;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Stand-in for MaterialStyledDialogs' dialog builder (com.github.javiersantos:MaterialStyledDialogs,
 * not served), which the code calls IntroBuilder. It shows a material-dialogs MaterialDialog with
 * the icon, title, content and both buttons; each button runs its callback, then closes the dialog.
 */
public class IntroBuilder {
    private final Context context;
    private int icon;
    private String title;
    private String content;
    private boolean cancelable = true;
    private String positiveText;
    private MaterialDialog.SingleButtonCallback positiveCallback;
    private String negativeText;
    private MaterialDialog.SingleButtonCallback negativeCallback;
    private boolean result;

    public IntroBuilder(Context context) {
        this.context = context;
    }

    public IntroBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public IntroBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public IntroBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public IntroBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public IntroBuilder setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public IntroBuilder setPositiveCallback(MaterialDialog.SingleButtonCallback positiveCallback) {
        this.positiveCallback = positiveCallback;
        return this;
    }

    public IntroBuilder setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public IntroBuilder setNegativeCallback(MaterialDialog.SingleButtonCallback negativeCallback) {
        this.negativeCallback = negativeCallback;
        return this;
    }

    public MaterialDialog show() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .cancelable(cancelable)
                .positiveText(positiveText)
                .negativeText(negativeText);
        // MaterialStyledDialogs shows the icon in a coloured header; this stub only puts it beside
        // the title.
        if (icon != 0) {
            builder.iconRes(icon);
        }
        if (positiveCallback != null) {
            builder.onPositive(positiveCallback);
        }
        if (negativeCallback != null) {
            builder.onNegative(negativeCallback);
        }
        return builder.show();
    }

    /**
     * Records the result a button callback reports. The dialog is built when show() is called,
     * so a result set afterwards changes nothing on screen.
     */
    public void setResult(boolean result) {
        this.result = result;
    }
}
