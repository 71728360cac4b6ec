package axs.gui.bean.editors;

public class EmptyComponentEditor {
}
