package axs.gui.totem.ops;

public interface TotemOperation {
}
