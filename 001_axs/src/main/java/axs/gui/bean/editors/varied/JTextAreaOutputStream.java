package axs.gui.bean.editors.varied;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The output of the Trax console: the text written is shown in the text area and each line
 * is read by the parser of the console, that tells the replies to the master settings.
 */
class JTextAreaOutputStream extends OutputStream {
	private final TraxConsoleEditor editor;
	private final JTextArea textArea;
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	JTextAreaOutputStream(TraxConsoleEditor editor, JTextArea textArea) {
		this.editor = editor;
		this.textArea = textArea;
	}

	@Override
	public synchronized void write(int b) throws IOException {
		buffer.write(b);
	}

	@Override
	public synchronized void write(byte[] b, int off, int len) throws IOException {
		buffer.write(b, off, len);
	}

	@Override
	public synchronized void flush() throws IOException {
		final String text = buffer.toString();
		buffer.reset();
		if (text.length() == 0) {
			return;
		}
		for (String line : text.split("\n")) {
			switch (TraxConsoleEditor.access$1100(editor).parse(line)) {
				case TraxConsoleEditorParser.RESET_REPLY:
					TraxConsoleEditor.access$902(editor, true);
					break;
				case TraxConsoleEditorParser.EXPIRED:
					TraxConsoleEditor.access$1002(editor, true);
					break;
			}
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				textArea.append(text);
				textArea.setCaretPosition(textArea.getDocument().getLength());
			}
		});
	}
}
