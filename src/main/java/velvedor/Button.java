/*
 * Builds one clickable panel with a text label for a single player, and runs console commands when
 * that player clicks it. Each instance is registered as its own event listener.
 * onPlayerGuiElementClickEvent checks that the click hit this panel or its label, then acts on the
 * command string: it sends fixed preset commands, reads a number from the shared text field stored
 * under the player attribute "velvedor_label_tfield", or passes the command through as written. On
 * disconnect the instance destroys itself and unregisters through the plugin stored under
 * "velvedor_plugin", so that attribute must be set before any Button is created.
 */
package velvedor;

import net.risingworld.api.Plugin;
import net.risingworld.api.events.EventMethod;
import net.risingworld.api.events.Listener;
import net.risingworld.api.events.player.PlayerDisconnectEvent;
import net.risingworld.api.events.player.gui.PlayerGuiElementClickEvent;
import net.risingworld.api.gui.GuiLabel;
import net.risingworld.api.gui.GuiPanel;
import net.risingworld.api.gui.GuiTextField;
import net.risingworld.api.gui.PivotPosition;
import net.risingworld.api.objects.Player;

public class Button extends GuiPanel implements Listener {

	/**
	 * Owning player: every console command and message goes to this player, and disconnect events
	 * are matched against it.
	 */
	Player player;
	String button_label;
	GuiLabel label;
	/**
	 * Either one of the eight keywords tested in the click handler, compared case-insensitively,
	 * or a literal console command such as "setp 20" that is executed unchanged.
	 */
	String command;
	
	public Button(Player player, String button_label, String command) {
		
		this.player = player;
		this.button_label = button_label;
		this.command = command;
				
		// Width is a quarter of the screen width minus 100 px and height is 30 px, both absolute.
		// At 1920 px wide that is 480 - 100 = 380 px, leaving 50 px on each side when centred in
		// one of VelveDor's four columns.
		this.setSize(player.getScreenResolutionX() / 4 - 100,30,false);
		this.setBorderColor(0,0,0,1);
		this.setBorderThickness(1,false);
		this.setClickable(true);
		this.setColor(0,0,0,0.15f);
		
		// Label for the button to be made clickable
		label = new GuiLabel(button_label, 0.05f, 0.5f, true);
		// Placed at relative (0.05, 0.5) with a CenterLeft pivot, so the text starts 5% in from
		// the left edge and is centred vertically.
		label.setPivot(PivotPosition.CenterLeft);
		label.setFontSize(18);
		label.setClickable(true);
		label.setFontColor(0f, 0f, 0f, 0.5f);
		addChild(label);
		// The label is attached as a child and also handed to the player, as VelveDor does with
		// every child element.
		player.addGuiElement(label);
		
	}
	
	@EventMethod
	public void onPlayerGuiElementClickEvent(PlayerGuiElementClickEvent event)
	{
		// Every Button receives every click event, so this keeps only clicks on this panel or its
		// label. Both are clickable, so a click on the text also counts. VelveDor's own handler
		// sees the same click and closes the panel.
		if (event.getGuiElement().equals(this) || event.getGuiElement().equals(label))
		{
			// Each of the four preset keywords sends setp, setr and setl with the same level word,
			// then shows a status message with duration 3.
			if (command.equalsIgnoreCase("setallveryhigh")) { player.executeConsoleCommand("setp veryhigh"); player.executeConsoleCommand("setr veryhigh"); player.executeConsoleCommand("setl veryhigh"); player.showStatusMessage("Precision, rotation, and length set to very high", 3); }
			else if (command.equalsIgnoreCase("setallhigh")) { player.executeConsoleCommand("setp high"); player.executeConsoleCommand("setr high"); player.executeConsoleCommand("setl high"); player.showStatusMessage("Precision, rotation, and length set to high", 3); }
			else if (command.equalsIgnoreCase("setalldefault")) { player.executeConsoleCommand("setp default"); player.executeConsoleCommand("setr default"); player.executeConsoleCommand("setl default"); player.showStatusMessage("Precision, rotation, and length set to default", 3); }
			else if (command.equalsIgnoreCase("setalllow")) { player.executeConsoleCommand("setp low"); player.executeConsoleCommand("setl low"); player.executeConsoleCommand("setr low"); player.showStatusMessage("Precision, rotation, and length set to low", 3); }
			
			else if (command.equalsIgnoreCase("setallcustom")) { 
				// getCurrentText passes the field's contents to the lambda instead of returning
				// them, so the console commands run only inside that callback once the text
				// arrives.
				GuiTextField tfield = (GuiTextField) player.getAttribute("velvedor_label_tfield");
				tfield.getCurrentText(event.getPlayer(), txt -> {
					// Text that is not a whole number is rejected with a chat message and nothing
					// is run. For example "45" passes and becomes "setp 45", "setl 45" and "setr
					// 45", while "4a" stops here.
					if (!(isInteger(txt))) { player.sendTextMessage("VelveDor Plugin: You need to enter a number. (NAN ERROR)"); return; }
					player.executeConsoleCommand("setp " + txt); player.executeConsoleCommand("setl " + txt); player.executeConsoleCommand("setr " + txt);
					player.showStatusMessage("Precision, rotation, and length set to custom value " + txt, 3); });
			}
			else if (command.equalsIgnoreCase("setpcustom")) {
				GuiTextField tfield = (GuiTextField) player.getAttribute("velvedor_label_tfield");
				tfield.getCurrentText(event.getPlayer(), txt -> {
					if (!(isInteger(txt))) { player.sendTextMessage("VelveDor Plugin: You need to enter a number. (NAN ERROR)"); return; }
					player.executeConsoleCommand("setp " + txt);
					player.showStatusMessage("setp " + txt, 3); });
			}
			else if (command.equalsIgnoreCase("setrcustom")) { 
				GuiTextField tfield = (GuiTextField) player.getAttribute("velvedor_label_tfield");
				tfield.getCurrentText(event.getPlayer(), txt -> {
					if (!(isInteger(txt))) { player.sendTextMessage("VelveDor Plugin: You need to enter a number. (NAN ERROR)"); return; }
					player.executeConsoleCommand("setr " + txt);
					player.showStatusMessage("setr " + txt, 3); });
			}
			else if (command.equalsIgnoreCase("setlcustom")) { 
				GuiTextField tfield = (GuiTextField) player.getAttribute("velvedor_label_tfield");
				tfield.getCurrentText(event.getPlayer(), txt -> {
					if (!(isInteger(txt))) { player.sendTextMessage("VelveDor Plugin: You need to enter a number. (NAN ERROR)"); return; }
					player.executeConsoleCommand("setl " + txt);
					player.showStatusMessage("setl " + txt, 3); });
			}
			else { 
				// Any other command string is shown as a status message and executed as written,
				// e.g. "setr 15" from the default rotation button.
				player.showStatusMessage(this.command, 3); player.executeConsoleCommand(this.command); }
		}
	}
	
	/**
	 * Returns true exactly when Integer.parseInt accepts the text. A leading sign as in "-5"
	 * passes, while an empty string, null or a number beyond the int range returns false.
	 */
	private boolean isInteger(String input) {
		try { Integer.parseInt(input); }
		catch(Exception e) { return false; }
		return true;
	}
	
	
	@EventMethod
	public void onPlayerDisconnectEvent(PlayerDisconnectEvent event)
	{
		// Only the owning player's departure matters here; other disconnects leave this button in
		// place.
		if(event.getPlayer().equals(player)) 
		{
			// The plugin below is read from the player attribute set in VelveDor.initGuiForPlayer;
			// if that attribute were absent, the cast would give null and the call would throw.
			this.destroy();
			((Plugin)player.getAttribute("velvedor_plugin")).unregisterEventListener(this); // the player left: stop handling events
		}
	}
}
