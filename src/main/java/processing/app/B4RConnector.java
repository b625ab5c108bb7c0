/*
 * Sets the Arduino install directory, starts the headless BaseNoGui environment in a fixed order,
 * then prints each installed board as colon-separated fields. It exits with status 0, or with 1
 * after printing the stack trace of any exception.
 */
package processing.app;

import cc.arduino.files.DeleteFilesOnShutdown;

import java.util.Map;

import processing.app.debug.TargetBoard;
import processing.app.debug.TargetPackage;
import processing.app.debug.TargetPlatform;

public class B4RConnector {

	public static void main(String[] args) throws Exception {

		// With no argument a fixed Windows path is used; otherwise only the first argument counts.
		if (args.length == 0)
			System.setProperty("APP_DIR", "C:\\Program Files (x86)\\Arduino");
		else
			System.setProperty("APP_DIR", args[0]);

		try {

			Thread deleteFilesOnShutdownThread = new Thread(DeleteFilesOnShutdown.INSTANCE);
			deleteFilesOnShutdownThread.setName("DeleteFilesOnShutdown");
			// Registered before initialization so files queued for deletion are removed when
			// either System.exit call below ends the JVM.
			Runtime.getRuntime().addShutdownHook(deleteFilesOnShutdownThread);

			// initialize the platform
			BaseNoGui.initPlatform();
			BaseNoGui.getPlatform().init();

			BaseNoGui.initPortableFolder();
			// An empty array keeps this program's arguments away from the parameter parser.
			BaseNoGui.initParameters(new String[0]);
			BaseNoGui.checkInstallationFolder();
			
			// initialize packages 
			BaseNoGui.initPackages();
			
			System.out.println("*******************************************************");

			// print one line per board, or per board menu option when the board has menus
			for (Map.Entry<String, TargetPackage> tp : BaseNoGui.packages.entrySet()) {
				String pck = tp.getKey();
				for (Map.Entry<String, TargetPlatform> pl : tp.getValue().getPlatforms().entrySet()) {
					String platform = pl.getKey();
					for (Map.Entry<String, TargetBoard> board : pl.getValue().getBoards().entrySet()) {
						// A board with two menus of three options each prints six menuId=option
						// lines and no bare line.
						if (board.getValue().getMenuIds().size() > 0) {
							// cycle menuIds
							for (String menuId : board.getValue().getMenuIds()) {
								for (Map.Entry<String, String> option : board.getValue().getMenuLabels(menuId).entrySet()) {
									String menuOption = menuId + "=" + option.getKey();
									System.out.println(board.getValue().getName() + ":" + pck + ":" + platform + ":" + board.getKey() + ":" + menuOption);
								}
							}
						} else {
							System.out.println(board.getValue().getName() + ":" + pck + ":" + platform + ":" + board.getKey());
						}
					}

				}
			}

			System.exit(0);

		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}
	
}
