package axs.gui.listener;

public class UserCodeTableMouseListener {
}
