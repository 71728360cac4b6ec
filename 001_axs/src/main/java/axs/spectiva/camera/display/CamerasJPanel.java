/*
 * Builds a grid of sixteen numbered camera-select buttons plus two grid-layout buttons, all
 * reporting mouse events to the given CameraFrame. Only buttons whose zero-based index appears in
 * the frame's camera list are enabled, given an action command and given the listener.
 */
package axs.spectiva.camera.display;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CamerasJPanel extends JPanel
{

	static int MAX_CAMS = 16;
	int STX = 10;
	int STY = 0;
	
	JLabel titolo = new JLabel("Telecamere");
	JButton but_telecamere[] = new JButton[MAX_CAMS];
	
	CameraFrame cp;
	
	public CamerasJPanel(CameraFrame cf, int width, int height) throws Exception
	{
		cp = cf;
		this.setSize(width, height);
		this.setLayout(null);
		
		titolo.setBounds(STX,STY,90,20);
		this.add(titolo);
		
		short[] camere = cf.getCameras();
		
		// Each button's label is 1-based but its command is 0-based: index 3 gives label "4" and
		// command "CC_3". Indexes 0-7 fill the left column at x=10 and 8-15 fill the right column
		// at x=59, so index 9 lands at y=21+16=37.
		for (int i =0;i < MAX_CAMS; i++)
		{
			JButton aux = new JButton(new Integer(i+1).toString());
			
			but_telecamere[i] = aux;
			
			aux.setEnabled(false);
			boolean isin = false;
			isin = isIn(camere, i);
			if (isin)
			{
				aux.setEnabled(true);
				aux.setActionCommand(new StringBuffer("CC_").append(new Integer(i).toString()).toString());
				aux.addMouseListener(cp);
			}
			if (i <= 7)
				aux.setBounds(STX,STY+21+(i*16),48,15);
			else
				aux.setBounds(STX+49,STY+21+((i-8)*16),48,15);
			aux.setVisible(true);
	
			this.add(aux);			
		}
		
		JButton b2x2 = new JButton("2x2");
		b2x2.setActionCommand("G_2x2");
		b2x2.addMouseListener(cp);
		b2x2.setBounds(STX+100,STY+21,60,15);
		b2x2.setVisible(true);
		this.add(b2x2);

		JButton b3x3 = new JButton("3x3");
		b3x3.setActionCommand("G_3x3");
		b3x3.addMouseListener(cp);
		b3x3.setBounds(STX+100,STY+37,60,15);
		b3x3.setVisible(true);
		this.add(b3x3);
	}

	/**
	 * True if any entry equals i. With an empty array every camera button stays disabled.
	 */
	private boolean isIn(short[] camere, int i)
	{
		boolean isin = false;
		for (int j=0; j<camere.length; j++)
		{
			if (i == camere[j])
				isin = true;
		}
		return isin;
	}
	
	
}
