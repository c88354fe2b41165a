package app.handlers;

/**
 * Dialog callback that always calls a(false) on the dialog; the constructor argument is unused.
 */
public class DismissCallback2 implements d.a.a.n.a_2 {
    @Override
    public void a(d.a.a.n dialog) {
        dialog.a(false);
    }

    public DismissCallback2(SpecificationItemClickListener specificationItemClickListener) {
    }
}
