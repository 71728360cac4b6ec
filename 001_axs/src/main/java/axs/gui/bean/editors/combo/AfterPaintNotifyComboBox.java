package axs.gui.bean.editors.combo;

import java.awt.Graphics;

import javax.swing.JComboBox;

/**
 * A combo box that tells its editor each time it has been painted.
 */
class AfterPaintNotifyComboBox extends JComboBox
{
	private static final long serialVersionUID = 1L;

	private final ComboEditor editor;

	AfterPaintNotifyComboBox(ComboEditor editor, Object[] values, boolean editable)
	{
		super(values);
		this.editor = editor;
		setEditable(editable);
	}

	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
		editor.onPaint();
	}
}
