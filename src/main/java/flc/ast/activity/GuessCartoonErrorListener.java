package flc.ast.activity;

import flc.ast.dialog.ErrorDialog;

/**
 * Hands the game screen to ErrorDialog, whose buttons act on it.
 */
public class GuessCartoonErrorListener implements ErrorDialog.Listener {

    public final GuessCartoonActivity activity;

    public GuessCartoonErrorListener(GuessCartoonActivity activity) {
        this.activity = activity;
    }
}
