/*
 * Shows a Focus label above two stacked 40-pixel buttons whose commands F_+ and F_- match the
 * focus constants in KeyConstants; clicks go to the CameraFrame held by the parent panel.
 */
package axs.spectiva.camera.display;

import axs.spectiva.camera.utils.ImageLoader;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FocusJPanel extends JPanel
{
	int STX = 0;
	int STY = 10;
	
	JButton move_up = new JButton();
	JButton move_down = new JButton();
	JLabel titolo;
	
	public FocusJPanel(ControlsJPanel cp, int width, int height) throws Exception
	{
		this.setSize(width, height);
		this.setLayout(null);

		titolo = new JLabel(" Focus");
		titolo.setBounds(STX, STY+5, 70, 20);
		
		move_up.setBounds(STX,STY+25,40,40);
		move_up.setActionCommand("F_+");
		move_up.setIcon(ImageLoader.getImage("ZoomIn16.gif")); 
		// The frame, not this panel, receives the mouse events, and this panel holds no handling
		// of its own.
		move_up.addMouseListener(cp.cfp);
		
		move_down.setBounds(STX,STY+65,40,40);
		move_down.setActionCommand("F_-");
		move_down.setIcon(ImageLoader.getImage("ZoomOut16.gif"));
		move_down.addMouseListener(cp.cfp);
		
		this.add(titolo);		
		this.add(move_up);
		this.add(move_down);
		
	}
}
