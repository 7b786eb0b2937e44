/*
 * Builds a hidden panel of console-command buttons for each player and toggles it with a key. On
 * each spawn, initGuiForPlayer stores the panel, the plugin itself and the number text field as
 * player attributes. It then creates twenty Button instances in four columns of five (precision,
 * rotation, length, and all three together) and registers each one as a listener. onPlayerKeyInput
 * reads the panel back from "velvedor_main" to show or hide it along with the cursor.
 * onPlayerGuiElementClickEvent hides it again after any click except one on the text field, while
 * each Button runs its own command for the same click.
 */
package velvedor;

import net.risingworld.api.Plugin;
import net.risingworld.api.events.EventMethod;
import net.risingworld.api.events.Listener;
import net.risingworld.api.events.Threading;
import net.risingworld.api.events.player.PlayerKeyEvent;
import net.risingworld.api.events.player.PlayerSpawnEvent;
import net.risingworld.api.events.player.gui.PlayerGuiElementClickEvent;
import net.risingworld.api.gui.GuiImage;
import net.risingworld.api.gui.GuiLabel;
import net.risingworld.api.gui.GuiPanel;
import net.risingworld.api.gui.GuiTextField;
import net.risingworld.api.gui.PivotPosition;
import net.risingworld.api.objects.Player;
import net.risingworld.api.utils.ImageInformation;

public class VelveDor extends Plugin implements Listener
{
	
	@Override
	public void onEnable()
	{
		// Only this plugin is registered here; each Button is registered in initGuiForPlayer when
		// its player spawns and unregisters itself on disconnect.
		registerEventListener(this);
	}

	/**
	 * No teardown is done here; per-player buttons unregister themselves when their player
	 * disconnects.
	 */
	@Override
	public void onDisable()
	{
	}

	@EventMethod (Threading.Sync)
	public void onPlayerSpawnEvent(PlayerSpawnEvent event) 
	{
		Player player = event.getPlayer();
		
		// The GUI and its attributes are stored first, so the key events enabled below can always
		// find "velvedor_main".
		initGuiForPlayer(player);
		
		event.getPlayer().setListenForKeyInput(true);
		// Only key code 21 is registered, the same code that onPlayerKeyInput tests; changing one
		// requires changing the other.
		event.getPlayer().registerKeys(new int[] {21});
		
	}
	
	private void initGuiForPlayer(Player player)
	{
		// Spans the full screen width and a quarter of its height in absolute pixels, so 1920x1080
		// gives a 1920x270 panel. It starts hidden, and the key and click handlers read it back
		// through "velvedor_main".
		GuiPanel main = new GuiPanel(0,0,false,player.getScreenResolutionX(), player.getScreenResolutionY()/4, false);
		main.setColor(0f,0f,0f,0.9f); 
		main.setVisible(false);
		player.setAttribute("velvedor_main", main);
		player.setAttribute("velvedor_plugin", this); // buttons unregister through it when the player leaves
		player.addGuiElement(main);
		
		//Load background image
		ImageInformation ii = new ImageInformation(this.getPath() + "/img/background.jpg");
		// Sized like the panel and placed at its origin with a BottomLeft pivot, so the image
		// covers the whole panel behind the buttons.
		GuiImage image = new GuiImage(0, 0, true, player.getScreenResolutionX(), player.getScreenResolutionY() / 4, false);
		image.setImage(ii);
		image.setVisible(true);
		image.setPivot(PivotPosition.BottomLeft);
		main.addChild(image);
		// Each element is added to the panel and also handed to the player; the same two calls
		// follow every element below.
		player.addGuiElement(image);
		
		// Label for the custom text field
		GuiLabel label = new GuiLabel("CUSTOM", 0.875f ,0.98f, true);
		// Column headers sit at relative height 0.98, with x centres of 0.125, 0.375, 0.625 and
		// 0.875, the middle of each quarter of the panel width.
		label.setPivot(PivotPosition.CenterTop);
		label.setFontSize(12);
		label.setClickable(true);
		label.setFontColor(1, 1, 1, 0.2f);
		main.addChild(label);
		player.addGuiElement(label);
		
		// Text field for number input
		GuiTextField tfield = new GuiTextField(0.875f, 0.97f, true, 50, 25, false);
		tfield.setPivot(PivotPosition.CenterTop);
		tfield.setClickable(true);
		tfield.setColor(0, 0, 0, 0.0f);
		tfield.setBorderColor(1,1,1, 0.5f);
		tfield.setBorderThickness(1, false);
		// Three characters fit the largest numbers the button labels suggest, 400 and 180, and
		// limit what the custom buttons parse.
		tfield.setMaxCharacters(3);
		// Button's four custom handlers and this class's click handler read the field back through
		// this key.
		player.setAttribute("velvedor_label_tfield", tfield);
		main.addChild(tfield);
		player.addGuiElement(tfield);
		
		// Custom label for the p buttons
		GuiLabel label_precision = new GuiLabel("PRECISION", 0.125f, 0.98f, true);
		label_precision.setPivot(PivotPosition.CenterTop);
		label_precision.setFontSize(12);
		label_precision.setClickable(true);
		label_precision.setFontColor(1, 1, 1, 0.2f);
		main.addChild(label_precision);
		player.addGuiElement(label_precision);
		
		// P precision buttons
		Button button_setp_custom = new Button(player, "setp (1-400)", "setpcustom");
		// The custom button takes the first row at 0.167, and the presets follow in steps of 0.167
		// (0.334, 0.501, 0.668, 0.835). On a 270 px panel each step is about 45 px, for 30 px tall
		// buttons.
		button_setp_custom.setPivot(PivotPosition.CenterTop);
		button_setp_custom.setPosition(0.125f, 0.167f, true);
		button_setp_custom.setVisible(true);
		main.addChild(button_setp_custom);
		player.addGuiElement(button_setp_custom);
		// Registration is what delivers click and disconnect events to the button; an unregistered
		// button would run no command.
		registerEventListener(button_setp_custom);
		player.setAttribute("velvedor_label_setp_custom", button_setp_custom);
	
		// Button for low guide
		Button button_setp_low = new Button(player, "setp low (20)", "setp 20");
		// Preset buttons carry a literal console command that Button executes unchanged, here
		// "setp 20".
		button_setp_low.setPivot(PivotPosition.CenterTop);
		button_setp_low.setPosition(0.125f, 0.334f, true);
		button_setp_low.setVisible(true);
		main.addChild(button_setp_low);
		player.addGuiElement(button_setp_low);
		registerEventListener(button_setp_low);
		player.setAttribute("velvedor_label_setp_low", button_setp_low);
		
		// Button for default guide
		Button button_setp_default = new Button(player, "setp default (10)", "setp 10");
		button_setp_default.setPivot(PivotPosition.CenterTop);
		button_setp_default.setPosition(0.125f, 0.501f, true);
		button_setp_default.setVisible(true);
		main.addChild(button_setp_default);
		player.addGuiElement(button_setp_default);
		registerEventListener(button_setp_default);
		player.setAttribute("velvedor_label_setp_default", button_setp_default);
		
		// Button for high guide
		Button button_setp_high = new Button(player, "setp high (5)", "setp 5");
		button_setp_high.setPivot(PivotPosition.CenterTop);
		button_setp_high.setPosition(0.125f, 0.668f, true);
		button_setp_high.setVisible(true);
		main.addChild(button_setp_high);
		player.addGuiElement(button_setp_high);
		registerEventListener(button_setp_high);
		player.setAttribute("velvedor_label_setp_high", button_setp_high);
		
		// Button for very high guide
		Button button_setp_veryhigh = new Button(player, "setp veryhigh (1)", "setp 1");
		button_setp_veryhigh.setPivot(PivotPosition.CenterTop);
		button_setp_veryhigh.setPosition(0.125f, 0.835f, true);
		button_setp_veryhigh.setVisible(true);
		main.addChild(button_setp_veryhigh);
		player.addGuiElement(button_setp_veryhigh);
		registerEventListener(button_setp_veryhigh);
		player.setAttribute("velvedor_label_setp_veryhigh", button_setp_veryhigh);
					
		// Custom label for the r buttons
		GuiLabel label_rotation = new GuiLabel("ROTATION", 0.375f ,0.98f, true);
		label_rotation.setPivot(PivotPosition.CenterTop);
		label_rotation.setFontSize(12);
		label_rotation.setClickable(true);
		label_rotation.setFontColor(1, 1, 1, 0.2f);
		main.addChild(label_rotation);
		player.addGuiElement(label_rotation);
		
				
		// Rotation buttons
		
		// Rotation custom button
		Button button_setr_custom = new Button(player, "setr (0-180)", "setrcustom");
		// "setrcustom" makes Button read the text field and send setr with the typed number, as
		// the precision column's custom button does with setp.
		button_setr_custom.setPivot(PivotPosition.CenterTop);
		button_setr_custom.setPosition(0.375f, 0.167f, true);
		button_setr_custom.setVisible(true);
		main.addChild(button_setr_custom);
		player.addGuiElement(button_setr_custom);
		registerEventListener(button_setr_custom);
		player.setAttribute("velvedor_label_setr_custom", button_setr_custom);
		
		// Rotation low button
		Button button_setr_low = new Button(player, "setr low (45 degrees)", "setr 45");
		button_setr_low.setPivot(PivotPosition.CenterTop);
		button_setr_low.setPosition(0.375f, 0.334f, true);
		button_setr_low.setVisible(true);
		main.addChild(button_setr_low);
		player.addGuiElement(button_setr_low);
		registerEventListener(button_setr_low);
		player.setAttribute("velvedor_label_setr_low", button_setr_low);
		
		// Rotation Default button
		Button button_setr_default = new Button(player, "setr default (15 degrees)", "setr 15");
		button_setr_default.setPivot(PivotPosition.CenterTop);
		button_setr_default.setPosition(0.375f, 0.501f, true);
		button_setr_default.setVisible(true);
		main.addChild(button_setr_default);
		player.addGuiElement(button_setr_default);
		registerEventListener(button_setr_default);
		player.setAttribute("velvedor_label_setr_default", button_setr_default);
		
		// Rotation High button
		Button button_setr_high = new Button(player, "setr high (5 degrees)", "setr 5");
		button_setr_high.setPivot(PivotPosition.CenterTop);
		button_setr_high.setPosition(0.375f, 0.668f, true);
		button_setr_high.setVisible(true);
		main.addChild(button_setr_high);
		player.addGuiElement(button_setr_high);
		registerEventListener(button_setr_high);
		player.setAttribute("velvedor_label_setr_high", button_setr_high);
		
		// Rotation Very High button
		Button button_setr_veryhigh = new Button(player, "setr veryhigh (1 degrees)", "setr 1");
		button_setr_veryhigh.setPivot(PivotPosition.CenterTop);
		button_setr_veryhigh.setPosition(0.375f, 0.835f, true);
		button_setr_veryhigh.setVisible(true);
		main.addChild(button_setr_veryhigh);
		player.addGuiElement(button_setr_veryhigh);
		registerEventListener(button_setr_veryhigh);
		player.setAttribute("velvedor_label_setr_veryhigh", button_setr_veryhigh);
		
		
		// Custom label for the length buttons
		GuiLabel label_length = new GuiLabel("LENGTH", 0.625f, 0.98f, true);
		label_length.setPivot(PivotPosition.CenterTop);
		label_length.setFontSize(12);
		label_length.setClickable(true);
		label_length.setFontColor(1, 1, 1, 0.2f);
		main.addChild(label_length);
		player.addGuiElement(label_length);
		
		// setlength custom button
		Button button_setl_custom = new Button(player, "setl (1-400)", "setlcustom");
		// "setlcustom" follows the same pattern and sends setl with the number typed in the field.
		button_setl_custom.setPivot(PivotPosition.CenterTop);
		button_setl_custom.setPosition(0.625f, 0.167f, true);
		button_setl_custom.setVisible(true);
		main.addChild(button_setl_custom);
		player.addGuiElement(button_setl_custom);
		registerEventListener(button_setl_custom);
		player.setAttribute("velvedor_label_setl_custom", button_setl_custom);
		
		// Length low button
		Button button_setl_low = new Button(player, "setl low (20)", "setl 20");
		button_setl_low.setPivot(PivotPosition.CenterTop);
		button_setl_low.setPosition(0.625f, 0.334f, true);
		button_setl_low.setVisible(true);
		main.addChild(button_setl_low);
		player.addGuiElement(button_setl_low);
		registerEventListener(button_setl_low);
		player.setAttribute("velvedor_label_setl_low", button_setl_low);
		
		// Length Default Button
		Button button_setl_default = new Button(player, "setl default (10)", "setl 10");
		button_setl_default.setPivot(PivotPosition.CenterTop);
		button_setl_default.setPosition(0.625f, 0.501f, true);
		button_setl_default.setVisible(true);
		main.addChild(button_setl_default);
		player.addGuiElement(button_setl_default);
		registerEventListener(button_setl_default);
		player.setAttribute("velvedor_label_setl_default", button_setl_default);
		
		// Length High button
		Button button_setl_high = new Button(player, "setl high (5)", "setl 5");
		button_setl_high.setPivot(PivotPosition.CenterTop);
		button_setl_high.setPosition(0.625f, 0.668f, true);
		button_setl_high.setVisible(true);
		main.addChild(button_setl_high);
		player.addGuiElement(button_setl_high);
		registerEventListener(button_setl_high);
		player.setAttribute("velvedor_label_setl_high", button_setl_high);
		
		// Length Very High button
		Button button_setl_veryhigh = new Button(player, "setl veryhigh (1)", "setl 1");
		button_setl_veryhigh.setPivot(PivotPosition.CenterTop);
		button_setl_veryhigh.setPosition(0.625f, 0.835f, true);
		button_setl_veryhigh.setVisible(true);
		main.addChild(button_setl_veryhigh);
		player.addGuiElement(button_setl_veryhigh);
		registerEventListener(button_setl_veryhigh);
		player.setAttribute("velvedor_label_setl_veryhigh", button_setl_veryhigh);
		
		// set all custom button
		Button button_set_all_custom = new Button(player, "set all (custom*)", "setallcustom");
		// This column shares its x centre with the CUSTOM header and text field, and its custom
		// button applies the typed number to all three settings. The four buttons below use
		// keywords that Button expands into setp, setr and setl.
		button_set_all_custom.setPivot(PivotPosition.CenterTop);
		button_set_all_custom.setPosition(0.875f, 0.167f, true);
		button_set_all_custom.setVisible(true);
		main.addChild(button_set_all_custom);
		player.addGuiElement(button_set_all_custom);
		registerEventListener(button_set_all_custom);
		player.setAttribute("velvedor_label_setl_veryhigh", button_set_all_custom);
		
		// Set all low
		Button button_set_all_low = new Button(player, "set all low", "setalllow");
		button_set_all_low.setPivot(PivotPosition.CenterTop);
		button_set_all_low.setPosition(0.875f, 0.334f, true);
		button_set_all_low.setVisible(true);
		main.addChild(button_set_all_low);
		player.addGuiElement(button_set_all_low);
		registerEventListener(button_set_all_low);
		player.setAttribute("velvedor_label_set_all_low", button_set_all_low);
		
		// Set all default
		Button button_set_all_default = new Button(player, "set all default","setalldefault");
		button_set_all_default.setPivot(PivotPosition.CenterTop);
		button_set_all_default.setPosition(0.875f, 0.501f, true);
		button_set_all_default.setVisible(true);
		main.addChild(button_set_all_default);
		player.addGuiElement(button_set_all_default);
		registerEventListener(button_set_all_default);
		player.setAttribute("velvedor_label_set_all_low", button_set_all_default);
		
		// Set all high
		Button button_set_all_high = new Button(player, "set all high", "setallhigh");
		button_set_all_high.setPivot(PivotPosition.CenterTop);
		button_set_all_high.setPosition(0.875f, 0.668f, true);
		button_set_all_high.setVisible(true);
		main.addChild(button_set_all_high);
		player.addGuiElement(button_set_all_high);
		registerEventListener(button_set_all_high);
		player.setAttribute("velvedor_label_set_all_high", button_set_all_high);
		
		// Set all very High
		Button button_set_all_veryhigh = new Button(player, "set all very high", "setallveryhigh");
		button_set_all_veryhigh.setPivot(PivotPosition.CenterTop);
		button_set_all_veryhigh.setPosition(0.875f, 0.835f, true);
		button_set_all_veryhigh.setVisible(true);
		main.addChild(button_set_all_veryhigh);
		player.addGuiElement(button_set_all_veryhigh);
		registerEventListener(button_set_all_veryhigh);
		player.setAttribute("velvedor_label_set_all_veryhigh", button_set_all_veryhigh);
				
	}
	
	@EventMethod
	public void onPlayerKeyInput(PlayerKeyEvent event)
	{
		Player player = event.getPlayer();
		
		if (event.getKeyCode() == 21 && event.isPressed()) // toggle key registered on spawn
		{
			// Keys are registered only after initGuiForPlayer has stored the panel, so this lookup
			// finds it.
			GuiPanel main = (GuiPanel)player.getAttribute("velvedor_main");
			if (!(main.isVisible())) // if not panel visible then make it so
			{
				main.setVisible(true); // show GUI to select precision, rotation and length
				// The cursor follows the panel's visibility: it is shown while the buttons can be
				// clicked and hidden again when the panel closes.
				player.setMouseCursorVisible(true);
			}
			else if (main.isVisible()) // if panel visible then hide it
			{
				main.setVisible(false); // hide GUI
				player.setMouseCursorVisible(false);
			}	
		}
		
	}
	
	@EventMethod
	public void onPlayerGuiElementClickEvent(PlayerGuiElementClickEvent event)
	{
		Player player = event.getPlayer();
		// This handler runs for every click alongside each Button's handler. So a button click
		// both runs that button's command and, through the code below, hides the panel.
		GuiPanel main = (GuiPanel)player.getAttribute("velvedor_main");
		
		if (main.isVisible()) // only works if the main panel is visible.
		{	
			// Clicking the text field does not close the GUI
			GuiTextField tfield = (GuiTextField)player.getAttribute("velvedor_label_tfield");
			// Comparing by reference against the stored field lets the player click into it to
			// type a number without the panel closing.
			if ((event.getGuiElement() == tfield)) { return; }
				
			// The click sound, hiding the panel and releasing the cursor happen together, the same
			// as the key toggle's closing branch.
			player.playGameSound("gui_click");
			main.setVisible(false);
			player.setMouseCursorVisible(false);	
		}
	}
}
