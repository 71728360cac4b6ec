/*
 * Comparator that orders UserTechnology objects by ascending card format id and, on a tie, by code
 * compared as Strings.
 */
package axs.gui.bean.editors.varied;

import axs.wsm.beans.UserTechnology;

import java.util.Comparator;

/**
 * Orders the technologies by card format, then by code.
 */
final class UserTechnologiesEditorClosure4 implements Comparator<UserTechnology> {
    private final UserTechnologiesEditor editor;

    UserTechnologiesEditorClosure4(UserTechnologiesEditor editor) {
        this.editor = editor;
    }

    public int compare(UserTechnology t1, UserTechnology t2) {
        int result = t1.getCardFormatId() - t2.getCardFormatId();
        if (result != 0) {
            return result;
        }
        // A null code counts as an empty string, so it sorts before any non-empty code with the
        // same format; for example, null comes before "A1".
        String c1 = t1.getCode() == null ? "" : t1.getCode();
        String c2 = t2.getCode() == null ? "" : t2.getCode();
        return c1.compareTo(c2);
    }
}
