/*
 * Builds the playback control block. With recording enabled it shows a Controlli label and six
 * transport buttons in a two-column grid; with live enabled it shows a wide LIVE button beneath
 * them. Each button carries a P_ command and reports mouse events to the CameraFrame held by the
 * parent panel. With both flags false the panel is left empty.
 */
package axs.spectiva.camera.display;

import axs.spectiva.camera.utils.ImageLoader;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class VideoJPanel extends JPanel
{
	private static final long serialVersionUID = -2541313243995008211L;

	int STX = 0;
	int STY = 10;
	
	JButton rew = new JButton();
	JButton ffwd = new JButton();
	JButton pause = new JButton();
	JButton play = new JButton();
	JButton begin = new JButton();
	JButton end = new JButton();
	JButton live = new JButton("LIVE");
	JLabel titolo;
	
	public VideoJPanel(ControlsJPanel cp, int width, int height,
			boolean liveEnabled, boolean recEnabled) throws Exception
	{

		this.setSize(width, height);
		this.setLayout(null);
		
		titolo = new JLabel("Controlli");
		titolo.setBounds(STX, STY+5, 130, 20);
		
		// Buttons are configured under the same flag that later adds them, so a group left out is
		// never given a listener.
		if (recEnabled)
		{
			rew.setActionCommand("P_REW");
			// Rows are 25 pixels apart starting at y=35: rewind and fast forward, then pause and
			// play, then begin and end, with each pair split at x=0 and x=50.
			rew.setBounds(STX,STY+25,50,25);
			rew.setIcon(ImageLoader.getImage("Rewind16.gif")); 
			rew.addMouseListener(cp.cfp);
			
			ffwd.setActionCommand("P_FFWD");
			ffwd.setBounds(STX+50,STY+25,50,25);
			ffwd.setIcon(ImageLoader.getImage("FastForward16.gif")); 
			ffwd.addMouseListener(cp.cfp);
			
			pause.setActionCommand("P_PAUSE");
			pause.setBounds(STX,STY+50,50,25);
			pause.setIcon(ImageLoader.getImage("Pause16.gif")); 
			pause.addMouseListener(cp.cfp);
			
			play.setActionCommand("P_PLAY");
			play.setBounds(STX+50,STY+50,50,25);
			play.setIcon(ImageLoader.getImage("Play16.gif")); 
			play.addMouseListener(cp.cfp);
			
			begin.setActionCommand("P_BEGIN");
			begin.setBounds(STX,STY+75,50,25);
			begin.setIcon(ImageLoader.getImage("StepBack16.gif")); 
			begin.addMouseListener(cp.cfp);
			
			end.setActionCommand("P_END");
			end.setBounds(STX+50,STY+75,50,25);
			end.setIcon(ImageLoader.getImage("StepForward16.gif")); 
			end.addMouseListener(cp.cfp);
		}
		
		if (liveEnabled)
		{
			live.setActionCommand("P_LIVE");
			// LIVE spans both columns, from y=110 to y=155.
			live.setBounds(STX,STY+100,100,45);
			live.addMouseListener(cp.cfp);
			}
		
		if (recEnabled)
		{
			this.add(titolo);
			this.add(rew);
			this.add(ffwd);
			this.add(pause);
			this.add(play);
			this.add(begin);
			this.add(end);
		}
		
		if (liveEnabled)
			this.add(live);
		
	}
}
