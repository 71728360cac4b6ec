package axs.gui.bean.editors.text;

/**
 * This editor is used for numeric values to be inserted by user.
 * <p>
 * It accepts values in the range [0-99999].
 * To set other limits you can override:
 * <ul>
 * <li>{@link #getMinValue()}</li>
 * <li>{@link #getMaxValue()}</li>
 * </ul> 
 *
 */
public class GenericNumberTextEditor extends NumberTextEditor
{ 
    /** @return 0 */
    @Override
    protected int getMinValue()
    {
        return 0;
    }

    /** @return 99999 */
    @Override
    protected int getMaxValue()
    {
        return 99999;
    }
}
