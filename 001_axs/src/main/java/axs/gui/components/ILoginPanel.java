package axs.gui.components;

public interface ILoginPanel {
}
