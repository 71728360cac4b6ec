package axs.gui.components;

public class LoginMaskClosure {
}
