package app.handlers;

/**
 * Callback that closes the d.a.a.n dialog it is given.
 */
public class IntroCloseHandler implements d.a.a.n.a_2 {
    @Override
    public void a(d.a.a.n pEmptyDialog) {
        pEmptyDialog.a(false);
    }

    public IntroCloseHandler(UniversityPickFragment fragment) {}
}
