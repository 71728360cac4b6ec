/*
 * Shows a Tours label over a single column of four always-enabled buttons, labelled 1 to 4, that
 * send mouse events to the CameraFrame.
 */
package axs.spectiva.camera.display;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ToursJPanel extends JPanel
{

	static int MAX_TOURS = 4;
	int STX = 10;
	int STY = 0;
	
	JLabel titolo = new JLabel("Tours");
	JButton but_presets[] = new JButton[MAX_TOURS];
	
	CameraFrame cp;
	
	public ToursJPanel(CameraFrame cf, int width, int height) throws Exception
	{
		cp = cf;
		this.setSize(width, height);
		this.setLayout(null);
		
		titolo.setBounds(STX,STY,130,20);
		this.add(titolo);
		
		for (int i =0;i < MAX_TOURS; i++)
		{
			JButton aux = new JButton(new Integer(i+1).toString());
			
			but_presets[i] = aux;
			
			// The command uses the zero-based index, so the button labelled 1 carries TOUR_0. Rows
			// are 16 pixels apart, starting at y=21.
			aux.setActionCommand(new StringBuffer("TOUR_").append(new Integer(i).toString()).toString());
			aux.addMouseListener(cp);
			
			aux.setBounds(STX,STY+21+(i*16),48,15);
			aux.setVisible(true);
	
			this.add(aux);			
		}

	}

	
}
