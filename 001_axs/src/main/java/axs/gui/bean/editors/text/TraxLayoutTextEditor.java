package axs.gui.bean.editors.text;

/** {@link TextFieldEditor Editor} for Trax layout.
 *  It differs from basic {@link TextFieldEditor} in text limit and preferred dimension.
 */

public class TraxLayoutTextEditor extends TextFieldEditor
{
    protected int getTextLimit(){ return 128; }
    
    protected int getPreferredWidth(){return 400;}
}
