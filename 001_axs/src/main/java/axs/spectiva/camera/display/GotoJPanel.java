/*
 * Lets the user type a date and time and jump recorded playback to it. The field is masked to
 * dd/MM/yyyy HH:mm and prefilled with the current time. Clicking the button parses the text with
 * the same pattern and passes the resulting Date to the frame's camera through playRecording.
 */
package axs.spectiva.camera.display;

import axs.spectiva.camera.utils.ImageLoader;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GotoJPanel extends JPanel implements MouseListener
{

	private static final long serialVersionUID = -3232371097766091097L;

	int STX = 10;
	int STY = 10;
	
	JButton vai = new JButton();
	
	SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	DateTextField data = new DateTextField(df,"##/##/#### ##:##");
	JLabel titolo1 = new JLabel("Ricerca Data e Ora (gg/mm/aaaa hh:mm):");
	
	ControlsJPanel cpanel;
	
	public GotoJPanel(ControlsJPanel cp, int width, int height, boolean recEnabled) throws Exception
	{
		this.setSize(width, height);
		cpanel = cp;
		
		this.setLayout(null);
			
		data.setBounds(STX+230,STY,105,20);
		data.setDate(new Date(System.currentTimeMillis()));
		
		titolo1.setBounds(STX, STY, 310, 20);

		vai.setBounds(STX+335,STY,45,20);
		vai.setIcon(ImageLoader.getImage("Movie16.gif")); 
		vai.addMouseListener(this);
		
		// Without recording, the components are built but never added, so the panel stays blank
		// and no click can reach mouseClicked.
		if (recEnabled)
		{
			this.add(data);
			this.add(vai);
			this.add(titolo1);
		}
		
	}

	public void mouseClicked(MouseEvent arg0)
	{
		try
		{
			String datastr = data.getText();
			Date d = df.parse(datastr);
			cpanel.cfp.getCamera().playRecording(d);
		}
		catch(Exception e)
		{
			// Any parse or playback failure is only printed to standard output, and the click is
			// otherwise ignored.
			System.out.println(e.getMessage() + "--" + e.getClass());
		}
	}

	public void mouseEntered(MouseEvent arg0)
	{	
	}

	public void mouseExited(MouseEvent arg0)
	{
	}

	public void mousePressed(MouseEvent arg0)
	{
	}

	public void mouseReleased(MouseEvent arg0)
	{
	}
}
