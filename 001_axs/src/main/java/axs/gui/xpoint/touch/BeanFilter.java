package axs.gui.xpoint.touch;

public class BeanFilter<T> {
}
