package axs.gui.bean.editors.varied;

public interface SelectableDescriptor {
}
