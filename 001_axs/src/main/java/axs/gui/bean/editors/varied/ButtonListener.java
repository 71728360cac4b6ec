/*
 * Handles button clicks in one of two modes, chosen by the constructor. For camera presets, a
 * lambda adds or removes table rows. For the pass and signature editors, an adapter over the
 * editor's components sends the edit button to a modal point designer and the preview button to a
 * modal print preview. Each constructor sets exactly one of presets and target, and
 * actionPerformed checks presets first. The designer works on a copy of the editor's points and
 * writes them back, together with any imported background, only when the user accepts.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsButton;
import axs.gui.util.IdItem;
import axs.util.image.AxsImageIcon;
import axs.xatlas.types.PassParameters;
import axs.xatlas.types.PointXY;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Buttons of the pass editors ({@link PassEditor}, {@link SignatureEditor}): "modify"
 * opens the designer of the points of the pass (and imports its background), "preview"
 * shows the pass as it is printed.
 * <p>
 * Also the "add" and "rem" buttons of the {@link CameraPresetsEditor}: add a row, remove
 * the selected rows.
 */
public class ButtonListener implements ActionListener {

	/** Image type of the backgrounds imported. */
	private static final short BACKGROUND_IMAGE_TYPE = 19;

	/** What the listener needs of its editor. */
	private interface Target {
		EditorUtils editor();

		JButton editButton();

		JButton previewButton();

		PassImagePanel imagePanel();

		ImageIcon background();

		/**
		 * Called only when the designer is accepted and an image was imported during that session.
		 */
		void importBackground(AxsImageIcon icon);

		PassParameters previewParameters();
	}

	/**
	 * Null in camera presets mode; actionPerformed never reaches it then, because presets is
	 * checked first.
	 */
	private final Target target;
	/** Handler of the camera presets buttons (null for the pass editors). */
	private final ActionListener presets;

	public ButtonListener(final CameraPresetsEditor editor) {
		target = null;
		presets = e -> {
			CameraTableModel model = CameraPresetsEditor.access$200(editor);
			JTable table = CameraPresetsEditor.access$300(editor);
			if ("add".equals(e.getActionCommand())) {
				IdItem[] types = CameraPresetsEditor.access$500(editor);
				// The new row takes the first type offered, or null when there is none, plus a
				// zero and an empty string; its first two cells start null.
				model.addRow(new Object[] { null, null, types.length > 0 ? types[0] : null, Integer.valueOf(0), "" });
				int last = model.getRowCount() - 1;
				// Selects the newly appended last row so that the user sees it.
				table.getSelectionModel().setSelectionInterval(last, last);
			} else if ("rem".equals(e.getActionCommand())) {
				// Cancels any cell edit in progress first, so that a pending edit cannot write its
				// value into a row that is being removed or shifted.
				if (table.isEditing()) {
					table.getCellEditor().cancelCellEditing();
				}
				int[] rows = table.getSelectedRows();
				// Removes rows from the highest selected index down, so that each removal does not
				// shift the indexes still to be removed. For example, with rows 2 and 5 selected,
				// row 5 goes first and then row 2. Each view index is converted to a model index
				// because the table may be sorted.
				for (int i = rows.length - 1; i >= 0; i--) {
					model.removeRow(table.convertRowIndexToModel(rows[i]));
				}
			}
		};
	}

	public ButtonListener(final PassEditor editor) {
		presets = null;
		target = new Target() {
			public EditorUtils editor() {
				return editor;
			}

			public JButton editButton() {
				return editor.getEditButton();
			}

			public JButton previewButton() {
				return editor.getPreviewButton();
			}

			public PassImagePanel imagePanel() {
				return editor.getImagePanel();
			}

			public ImageIcon background() {
				return editor.getBackgroundIcon();
			}

			public void importBackground(AxsImageIcon icon) {
				editor.setImportedBackground(icon);
			}

			public PassParameters previewParameters() {
				return editor.makePassParameters();
			}
		};
	}

	public ButtonListener(final SignatureEditor editor) {
		presets = null;
		target = new Target() {
			public EditorUtils editor() {
				return editor;
			}

			public JButton editButton() {
				return SignatureEditor.access$100(editor);
			}

			public JButton previewButton() {
				return SignatureEditor.access$200(editor);
			}

			public PassImagePanel imagePanel() {
				return SignatureEditor.access$1000(editor);
			}

			public ImageIcon background() {
				return SignatureEditor.access$300(editor);
			}

			public void importBackground(AxsImageIcon icon) {
				// The imported icon is stored through both accessors and set on the editor's live
				// image panel, so it shows without reopening the dialog.
				SignatureEditor.access$1302(editor, icon);
				SignatureEditor.access$302(editor, icon);
				SignatureEditor.access$1000(editor).setBackground(icon);
			}

			public PassParameters previewParameters() {
				PassParameters pp = editor.makePassParameters();
				// When no font size is given, it is filled from the signature editor so that the
				// preview has a size to draw with.
				if (pp.getFontSize() == null) {
					pp.setFontSize(SignatureEditor.access$400(editor));
				}
				return pp;
			}
		};
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (presets != null) {
			presets.actionPerformed(e);
			return;
		}
		Object source = e.getSource();
		// Compares the event source by identity with the editor's current buttons; any other
		// source is ignored.
		if (source == target.editButton()) {
			edit();
		} else if (source == target.previewButton()) {
			preview();
		}
	}

	/** Designer of the points on a copy: kept only when accepted. */
	private void edit() {
		final EditorUtils editor = target.editor();
		// Working on a copy lets Cancel or closing the window discard the designer's changes,
		// since only the accept handler writes back.
		final Map<String, PointXY> copy = new HashMap<String, PointXY>(editor.points);
		// The dialog is modal, so the setVisible call at the end blocks until the dialog is
		// disposed.
		final JDialog dialog = new JDialog(editor.getParent(), ResourceManager.getString("modify"), true);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		final PassImagePanel designer = new PassImagePanel(editor, copy, true);
		designer.setBackground(target.background());
		designer.setBorder(BorderFactory.createLoweredBevelBorder());
		// A one-element array lets the lambdas record the imported icon; it stays null unless an
		// image is chosen.
		final AxsImageIcon[] imported = new AxsImageIcon[1];

		JButton importButton = new AxsButton(ResourceManager.getString("import"));
		importButton.addActionListener(ev -> {
			// The chooser is modal over the designer dialog. A null selection leaves the current
			// background as it is.
			ImageChooserDialog chooser = new ImageChooserDialog(dialog, BACKGROUND_IMAGE_TYPE);
			chooser.setVisible(true);
			AxsImageIcon icon = chooser.getSelectedImage();
			if (icon != null) {
				imported[0] = icon;
				designer.setBackground(icon);
			}
		});
		JButton okButton = new AxsButton(ResourceManager.getString("accept"));
		okButton.addActionListener(ev -> {
			// Clearing and then calling putAll replaces the contents in place, so anyone holding
			// the editor's map sees the accepted points, including any that were removed.
			editor.points.clear();
			editor.points.putAll(copy);
			if (imported[0] != null) {
				target.importBackground(imported[0]);
			}
			// Marks the editor changed and repaints its own image panel, so the accepted points
			// appear outside the dialog.
			editor.setPropertyChanged(true);
			target.imagePanel().repaint();
			dialog.dispose();
		});
		JButton cancelButton = new AxsButton(ResourceManager.getString("cancel"));
		cancelButton.addActionListener(ev -> dialog.dispose());

		JPanel buttons = new JPanel(new FlowLayout());
		buttons.add(importButton);
		buttons.add(okButton);
		buttons.add(cancelButton);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(designer, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(editor.getParent());
		dialog.setVisible(true);
	}

	/** The pass as printed with the parameters being edited. */
	private void preview() {
		final EditorUtils editor = target.editor();
		final JDialog dialog = new JDialog(editor.getParent(), ResourceManager.getString("preview"), true);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// The preview panel is sized by the largest image size of the editor's image component.
		final PassPanel passPanel = new PassPanel(target.background(),
				target.imagePanel().getImageComponent().getImageMaxSize());
		passPanel.setOpaque(false);
		passPanel.init(target.previewParameters(), 0, 0);
		JPanel border = new JPanel(new FlowLayout());
		border.setBackground(Color.gray);
		border.setBorder(BorderFactory.createEmptyBorder(2, 10, 2, 10));
		border.add(passPanel);
		JButton close = new AxsButton(ResourceManager.getString("close"));
		close.addActionListener(ev -> {
			dialog.dispose();
			// Close disposes the dialog and then releases the pass panel's resources through
			// destroy.
			passPanel.destroy();
		});
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.add(close);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(border, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(editor.getParent());
		dialog.setVisible(true);
	}
}
