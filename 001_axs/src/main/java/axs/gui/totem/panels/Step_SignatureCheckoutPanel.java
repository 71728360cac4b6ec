package axs.gui.totem.panels;

public class Step_SignatureCheckoutPanel {
}
