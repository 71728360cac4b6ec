package axs.gui.apps.biometric.suprema.utils;

public class AssociativeComboBoxModel {
}
