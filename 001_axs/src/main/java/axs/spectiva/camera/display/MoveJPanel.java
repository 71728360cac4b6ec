/*
 * Builds the pan-tilt pad: eight arrow buttons in a three-by-three grid of 40-pixel cells with the
 * centre left empty. Each button carries one of the M_ direction commands and reports mouse events
 * to the CameraFrame reached through the parent panel. The panel only lays out and wires the
 * buttons; what a command does is up to that frame.
 */
package axs.spectiva.camera.display;

import axs.spectiva.camera.utils.ImageLoader;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MoveJPanel extends JPanel
{
	int STX = 10;
	int STY = 10;
	
	JLabel titolo = new JLabel("Brandeggio");
	JButton move_up = new JButton();
	JButton move_down = new JButton();
	JButton move_left = new JButton();
	JButton move_right = new JButton();
	JButton move_ul = new JButton();
	JButton move_ur = new JButton();
	JButton move_dl = new JButton();
	JButton move_dr = new JButton();
	
	ControlsJPanel cp;
	
	public MoveJPanel(ControlsJPanel cp, int width, int height) throws Exception
	{
		this.cp = cp;
		this.setSize(width, height);
		this.setLayout(null);
		
		titolo.setBounds(STX, STY+5, 70, 20);
		
		// Cells sit at x offsets 0, 40 and 80 and y offsets 25, 65 and 105 from the 10-pixel
		// start. The down-right button therefore occupies 90..130 by 115..155, ending exactly at
		// the 155-pixel height the parent gives this panel.
		move_up.setBounds(STX+40,STY+25,40,40);
		move_up.setActionCommand("M_UP");
		move_up.setIcon(ImageLoader.getImage("Up16.gif")); 
		move_up.addMouseListener(cp.cfp);
		
		move_down.setBounds(STX+40,STY+105,40,40);
		// Down uses M_D, not M_DOWN, matching KeyConstants.MOVE_DOWN.
		move_down.setActionCommand("M_D");
		move_down.setIcon(ImageLoader.getImage("Down16.gif"));
		move_down.addMouseListener(cp.cfp);
		
		move_right.setBounds(STX+80,STY+65,40,40);
		move_right.setActionCommand("M_R");
		move_right.setIcon(ImageLoader.getImage("Forward16.gif"));
		move_right.addMouseListener(cp.cfp);
		
		move_left.setBounds(STX+0,STY+65,40,40);
		move_left.setActionCommand("M_L");
		move_left.setIcon(ImageLoader.getImage("Back16.gif"));
		move_left.addMouseListener(cp.cfp);
		
		move_ul.setBounds(STX+0,STY+25,40,40);
		move_ul.setActionCommand("M_UL");
		move_ul.setIcon(ImageLoader.getImage("LeftUp16.gif"));
		move_ul.addMouseListener(cp.cfp);
		
		move_ur.setBounds(STX+80,STY+25,40,40);
		move_ur.setActionCommand("M_UR");
		move_ur.setIcon(ImageLoader.getImage("RightUp16.gif"));
		move_ur.addMouseListener(cp.cfp);
		
		move_dl.setBounds(STX+0,STY+105,40,40);
		move_dl.setActionCommand("M_DL");
		move_dl.setIcon(ImageLoader.getImage("LeftDown16.gif"));
		move_dl.addMouseListener(cp.cfp);
		
		move_dr.setBounds(STX+80,STY+105,40,40);
		move_dr.setActionCommand("M_DR");
		move_dr.setIcon(ImageLoader.getImage("RightDown16.gif"));
		move_dr.addMouseListener(cp.cfp);
		
		this.add(titolo);
		
		this.add(move_up);
		this.add(move_right);
		this.add(move_down);
		this.add(move_left);					
		this.add(move_ul);
		this.add(move_ur);
		this.add(move_dl);
		this.add(move_dr);

	}
}
