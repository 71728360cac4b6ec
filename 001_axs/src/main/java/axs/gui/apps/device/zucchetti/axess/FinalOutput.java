package axs.gui.apps.device.zucchetti.axess;

public class FinalOutput {
}
