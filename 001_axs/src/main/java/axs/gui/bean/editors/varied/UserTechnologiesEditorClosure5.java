package axs.gui.bean.editors.varied;

import com.google.common.base.Predicate;

/**
 * A card code is made of hexadecimal ciphers.
 */
final class UserTechnologiesEditorClosure5 implements Predicate<String> {
    private final UserTechnologiesEditor editor;

    UserTechnologiesEditorClosure5(UserTechnologiesEditor editor) {
        this.editor = editor;
    }

    public boolean apply(String code) {
        // Null, empty or blank codes fail. Surrounding spaces are ignored, so " 1aF " passes and
        // "1G" fails.
        return code != null && code.trim().matches("[0-9A-Fa-f]+");
    }
}
