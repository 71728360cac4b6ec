package axs.gui.components;

public class AxsEmailValidateField {
}
