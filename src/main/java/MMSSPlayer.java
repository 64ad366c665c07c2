/*
 * Browses the device file system through FileConnection, plays audio and video through MMAPI
 * Players, shows images, and lets the user create, delete, inspect and bookmark files. The current
 * location lives in currDirName, which starts at MEGA_ROOT, where the file system roots are
 * listed. DisplayDirectory rebuilds a List for that location, and commandAction(Command,
 * Displayable) dispatches the screen commands sent from it. Playback goes through loadPlayer or
 * loadPlayerbookmark, which replace the shared player, and then through playing or playingaudio,
 * which build the player form with Button. The icon commands of that form reach
 * commandAction(Command, Item), which drives the same player. A bookmark is a file in root1/ whose
 * text is a path; opening a file while currDirName is "root1/" loads the target of that path
 * instead. Delete, create, details and the back refresh run on new threads, so the command
 * callback returns before the file work ends.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

import javax.microedition.amms.control.audioeffect.EqualizerControl;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

/**
 * Registered both as the CommandListener of whole screens and as the ItemCommandListener of the
 * player icons and video item, so this one instance receives every user action through one of its
 * two commandAction overloads.
 */
public class MMSSPlayer extends MIDlet implements CommandListener, ItemCommandListener {
	/**
	 * Reused by openimage, openBookmarkImage and Button; Button overwrites it for each icon it
	 * appends.
	 */
	private ImageItem imageItem;
	private Image image;
	private TextField nameInput;
	private ChoiceGroup typeInput;
	/**
	 * Index 0 means a regular file; the createok handler treats any other selected index as a
	 * directory.
	 */
	private static final String[] typeList = { "Regular File", "Directory" };
	/**
	 * Order matches the flags set in showProperties: canRead, canWrite, isHidden.
	 */
	private static final String[] attrList = { "Read", "Write", "Hidden" };
	/**
	 * Indexed by Calendar.MONTH, which is zero-based, so index 0 is January.
	 */
	private static final String[] monthList
			= { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
	
	

    /**
     * Shared screen that the image viewer, the options screen and both player setups replace;
     * Button appends to whatever Form this field holds when it is called.
     */
    Form form = new Form("MMSS  Player");         
	/**
	 * Holds the level last read from the VolumeControl, adjusted by 20 in the volume commands.
	 */
	int volumeLevel = 0;
	int vol = 0;
	 /**
	  * Set in playing and read by the full and small item commands, so those commands need a video
	  * file to have been played first.
	  */
	 VideoControl videoControl;
	
	private static final String TICKER_TEXT = "www.mediaplayer.example";
	   /**
	    * Set to the same Form as form in playing; its size sets the video area for the small
	    * command.
	    */
	   Screen videoScreen;   
   int i; 
	/**
	 * Pseudo entry listed first in every folder except MEGA_ROOT. traverseDirectory treats it as
	 * going up; delete and bookmarking refuse it.
	 */
	private static final String UP_DIRECTORY = "..";
	/**
	 * Not a real path. While currDirName equals it, the listing comes from
	 * FileSystemRegistry.listRoots and only open and exit are offered.
	 */
	private static final String MEGA_ROOT = "/File Manager";
	
    /**
     * Single player shared by all playback paths; both loaders close and replace it, and the stop
     * command closes it.
     */
    private Player player;
    private Display display;
    private static final String SEP_STR = "/";
    private List list1 = new List("Windows Classic Player", List.IMPLICIT);//list1---initialization for choosen option
	/**
	 * A listed name whose last char is this separator is a directory, following the FileConnection
	 * listing convention.
	 */
	private static final char SEP = '/';
	private String currDirName;
    /**
     * Set as the select command of the directory List, so pressing select on an entry sends it.
     */
    private Command open = new Command("Open", Command.ITEM, 1);
	private Command options = new Command("Options", Command.ITEM, 1);
	private Command create = new Command("New", Command.ITEM, 3);
	private Command singledelete = new Command("Delete", Command.ITEM, 3);
	private Command Singledeleteyes = new Command("Yes", Command.ITEM, 2);
	private Command Singledeleteno = new Command("No", Command.ITEM, 2);
	/**
	 * Shows a Yes/No alert; yes then deletes every entry marked in choose.
	 */
	private Command Multideleteconfirm = new Command("Delete", Command.ITEM, 1);
	private Command yes = new Command("Yes", Command.ITEM, 2);
	private Command no = new Command("No", Command.ITEM, 2);
	private Command Multiplay = new Command("Play", Command.ITEM, 2);
    private Command details = new Command("Details", Command.ITEM, 2);
	private Command back = new Command("Back", Command.BACK, 2);
	private Command volumeup = new Command("Volume Increase", Command.ITEM, 3);
	private Command volumedown = new Command("Volume Decrease", Command.ITEM, 4);
	private Command forward = new Command("Forward", Command.ITEM, 5);
	private Command rewind = new Command("Rewind", Command.ITEM, 6);
	private Command replay = new Command("Replay", Command.ITEM, 1);
	private Command pause = new Command("Pause", Command.ITEM, 0);
	private Command stop = new Command("Stop", Command.STOP, 2);
	private Command resume = new Command("Resume", Command.ITEM, 1);
	private Command MultiBookmark = new Command("Bookmarks", Command.ITEM, 1);
	private Command shortkey = new Command("short On", Command.EXIT, 3);
	private Command SingleBookmark = new Command("Bookmarks", Command.ITEM, 1);
	/**
	 * The same Command object is a screen command on the directory list and the default command of
	 * the play icon; which commandAction overload gets it depends on where it was invoked.
	 */
	private Command play = new Command("Play", Command.EXIT, 3);
	private Command exit = new Command("Exit", Command.EXIT, 3);
	private Command speakeron = new Command("Speaker On", Command.EXIT, 3);
	/**
	 * On the player form this arrives at the screen handler, which forwards it to the item handler
	 * to set the volume to zero.
	 */
	private Command speakeroff = new Command("Mute", Command.EXIT, 3);
	/**
	 * Removed from the screen after a non-empty name is submitted, and added to the failure alert
	 * if creation fails.
	 */
	private Command createok = new Command("Ok", Command.ITEM, 3);
	private Command full = new Command("Full Screen", Command.ITEM, 3);
    private Command small = new Command("Small Screen", Command.ITEM, 3);
	private Command ok = new Command("Ok", Command.ITEM, 3);
    /**
     * Each icon may stay null if its resource cannot be read; List and ChoiceGroup entries accept
     * a null image.
     */
    private Image dirIcon;
    private Image fileIcon;
	private Image mediaIcon;
    EqualizerControl equalizer;
    /**
     * Multiple-choice list rebuilt when options is chosen and filled by DisplayOptions with file
     * names only; MultiBookmark and yes read its marks.
     */
    private ChoiceGroup choose;
    Form formBookmark = new Form("Bookamrk");
    private Image[] iconList;
    List menuScreen;
    Ticker ticker;     
    Canvas canvas;
    
    
	private boolean error = false;
 
  
    /**
     * Each icon loads in its own try, so one unreadable resource leaves only that image null.
     * iconList is built last so that it holds the loaded values.
     */
    public MMSSPlayer() { 
      currDirName = MEGA_ROOT;
      try {
			dirIcon = Image.createImage("/icons/dir.png");
		} catch (IOException e) {
			dirIcon = null;
		}
		try {
			fileIcon = Image.createImage("/icons/picture.gif");
		} catch (IOException e) {
			fileIcon = null;
		}
	 try {
			mediaIcon = Image.createImage("/icons/vlc.gif");
		} catch (IOException e) {
			mediaIcon = null;
		}
		iconList = new Image[] { fileIcon,dirIcon };
    	
    }
    
    
	/**
	 * Runs on first start and again on every resume, each time setting a new ticker and
	 * redisplaying the listing for currDirName.
	 */
	public void startApp() {		          
		ticker = new Ticker(TICKER_TEXT);
		form.setTicker(ticker);
		System.out.println("hai");
         try {
		
            // Can throw SecurityException when file access is not permitted; the catch below
            // explains this instead of showing a listing.
            DisplayDirectory();
            
        }
           catch (SecurityException e) { 
            Alert alert = new Alert("Error",
                    "You are not authorized to access the restricted API",
                    null, AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER); 
            Form form = new Form("Cannot access FileConnection");
            form.append(new StringItem(null,"You cannot run this MIDlet with the current permissions. Sign the MIDlet suite, or run it in a different security domain")); 
            form.addCommand(exit);
			form.setCommandListener(this);
		    // Two-argument setCurrent shows the alert first and then the explanation form, whose
		    // exit command ends the MIDlet.
		    Display.getDisplay(this).setCurrent(alert, form); 
        }
        catch (Exception e) {
            e.printStackTrace();
            
        }
	 
	}
 
   
    public void pauseApp() {
    }
 
  
    public void destroyApp(boolean cond) {
		notifyDestroyed();
    }
	
	

/**
 * Dispatches by identity against the Command fields; d is the screen that carried the command and
 * is cast to List only for commands that DisplayDirectory adds to its List.
 */
public void commandAction(Command c, Displayable d) {
		if (c == open) {
            try {
				List curr = (List) d;
				String currFile = curr.getString(curr.getSelectedIndex());
				// Entries ending in "/" are folders and ".." means go up; both go to
				// traverseDirectory, which updates currDirName and redisplays.
				if (currFile.endsWith(SEP_STR) || currFile.equals(UP_DIRECTORY)) {
                    traverseDirectory(currFile);
				} else if(currFile.endsWith("mpg")||
						currFile.endsWith("MPG")||currFile.endsWith("3GP")||
						currFile.endsWith(".3gp")||currFile.endsWith("mp4")||
						currFile.endsWith("MP4")||currFile.endsWith("AVI")||currFile.endsWith("avi")) //video file
						{
				    // Bookmark files live in root1/. While that folder is shown, a selected file
				    // is a bookmark whose text is the path of the real file.
				    String root1 = "root1/";
				    if(currDirName.equals(root1))
				    {
					// readContent reads from currDirName, which here is "root1/", so it returns
					// the text of the bookmark file itself.
					String content = readContent(currFile);
					loadPlayerbookmark(content);//call the function to for Bookmark option
					playing();
					
				    }
				    else
				    {
				    	// loadPlayer builds the URL from currDirName plus the selected name.
				    	loadPlayer(currFile);//call the function to for normal play option
					playing();
				    }
                     
                    }
				else if(currFile.endsWith(".wav")||currFile.endsWith(".WAV")||currFile.endsWith("mp3")||currFile.endsWith("MP3"))
				{
				    String root1 = "root1/";//audio file
				    if(currDirName.equals(root1))
				    {
					String content = readContent(currFile);
					loadPlayerbookmark(content);//call the function to for Bookmark option
					playingaudio();
					
				    }
				    else
				    {
					loadPlayer(currFile);//call the function to for normal play option
					playingaudio();
				    }
                                       
				}
				else if(currFile.endsWith(".png")||currFile.endsWith(".jpg")||currFile.endsWith(".jpeg")||currFile.endsWith(".gif"))
				{
				    String root1 = "root1/";
				    if(currDirName.equals(root1))//a bookmark file holds the path of the image
				    {
					String content = readContent(currFile);
					openBookmarkImage(content);//call the function for open image from Bookmark folder
				    }
				    else
				    {
				    openimage(currFile);//call the function for open image
					}
                 
				}
				else {
                   // Reached for any name that matches none of the video, audio or image suffixes
                   // above.
                   Alert alert = new Alert("Status!", "Sorry! Selected file is not a valid file format ", null, AlertType.ERROR);
                  alert.setTimeout(Alert.FOREVER);
                  Display.getDisplay(this).setCurrent(alert);
				
             }
            } catch (Exception e) {
                e.printStackTrace();
				
            }
        } 
		else  if (c == details) {//----Detials Option							
			// Runs on a new thread; a folder or ".." is entered rather than described, so only
			// files reach showProperties.
			List curr = (List) d;
			final String currFile = curr.getString(curr.getSelectedIndex());
			new Thread(new Runnable() {
				public void run() {
					if (currFile.endsWith(SEP_STR) || currFile.equals(UP_DIRECTORY)) {
						traverseDirectory(currFile);
					} else {
						showProperties(currFile);
					}
				}
			}).start();
        } 
		else if (c == back) { //---Back Option....
		
			// currDirName is unchanged here, so back from an image, details or player screen
			// returns to the listing of the same folder.
			new Thread(new Runnable() {
				public void run() {
					DisplayDirectory();
				}
			}).start();
		
        }
		else if (c == MultiBookmark) {//--Bookmark Option---
                           
                // Flag array is sized from choose, which DisplayOptions filled when options was
                // chosen.
                boolean[] marked = new boolean[choose.size()];
			    choose.getSelectedFlags(marked);
				list1 = new List("Windows Classic Player",List.IMPLICIT);
				for (int i=0;i<marked.length;i++){
			    if(marked[i]) {
					
                    // A success alert is shown for each marked file before its bookmark is
                    // written; if writing fails, singlebookmarkfile replaces it with a failure
                    // alert.
                    Alert alert = new Alert("Status! ", "Success!!! Selected files are  BOOKMARKED successfully . You can open bookmark file in  root1 folder ", null, AlertType.CONFIRMATION);
                    alert.setTimeout(Alert.FOREVER);
                    alert.addCommand(ok);
                    alert.setCommandListener(this);
                    Display.getDisplay(this).setCurrent(alert);
					String currFile = choose.getString(i);
					singlebookmarkfile(currFile,currDirName,d);
				
					
				}
					
	}
    }					
	
        else if(c == ok)
        {
            // Sent from the bookmark alerts; it returns to the current folder listing.
            DisplayDirectory();
        }
        else if (c == singledelete) {//---Delete option----
		
			List curr = (List) d;
			
			// Deleted at once with no confirmation, on a new thread through executeDelete.
			final String currFile = curr.getString(curr.getSelectedIndex());
			executeDelete(currFile);
			System.out.println("currFile"+currFile);
	}
	 else if (c == Multideleteconfirm) {
     

            // The confirmation alert carries yes and no, and this instance receives whichever the
            // user picks.
            Alert alert = new Alert("Status Yes/No", "Do you want to DELETE the marked file", null, AlertType.CONFIRMATION);
            alert.setTimeout(Alert.FOREVER);
            alert.addCommand(yes);
			alert.addCommand(no);
 
            alert.setCommandListener(this);
            Display.getDisplay(this).setCurrent(alert);
        } 
           
	else if (c == Singledeleteyes) {
		
			try {
				List currs = (List) d;
			   
				final String currFile = currs.getString(currs.getSelectedIndex());
				executeDelete(currFile);
			}
				catch(Exception e)
				{
			        e.printStackTrace();
				}
	}
	else if (c == Singledeleteno) {
		DisplayDirectory();
	}
	else if(c==no)
        {
            DisplayDirectory();        
        }
	else if (c == options) {
		// A fresh ChoiceGroup is made each time, so marks from an earlier options screen do not
		// carry over.
		choose = new ChoiceGroup(" Please mark/unmark file and click yor options", Choice.MULTIPLE);
		DisplayOptions(c);
			
            
    }                   
        else if (c == create) {
			createFile();
    }
        else if (c == createok) {
			final String newName = nameInput.getString();
			// An empty name shows an error and keeps the creator form's commands, so the user can
			// enter a name again.
			if (newName == null || newName.equals("")) {
				Alert alert = new Alert("Error!", "File Name is empty. Please provide file name", null, AlertType.ERROR);
				alert.setTimeout(Alert.FOREVER);
				Display.getDisplay(this).setCurrent(alert);
			} else {
				// Index 0 of typeList is "Regular File", so any other selection creates a
				// directory.
				final boolean directory = typeInput.getSelectedIndex() != 0;
				executeCreateFile(newName, directory);
				  // Creation runs on its own thread; both commands are removed from the screen
				  // current at this moment, and a failure re-adds them.
				  Display.getDisplay(this).getCurrent().removeCommand(createok);
	              Display.getDisplay(this).getCurrent().removeCommand(back);	
			}
	     }
        else if(c == yes) {
	    // Each marked file starts its own delete thread; names come from choose, which holds only
	    // the files, never the folders, of the current directory.
	    StringItem[] message = new StringItem[choose.size()];
            boolean[] marked = new boolean[choose.size()];
			choose.getSelectedFlags(marked);
			for (int i=0;i<marked.length;i++)
			if(marked[i]) {
			    message[i]=  new StringItem("Your Choice is: ", choose.getString(i));
				executeDelete(choose.getString(i));
}
			
	}
  else if(  c == play) {
        try
			{
		  // Same extension dispatch as open, minus the image and folder cases; this List is the
		  // directory listing that carries play.
		  List curr = (List) d;
					String playFile = curr.getString(curr.getSelectedIndex());
					
					if(playFile.endsWith("mpg")||playFile.endsWith("MPG")||
			    playFile.endsWith("3GP")||playFile.endsWith(".3gp")||
			    playFile.endsWith("mp4")||playFile.endsWith("MP4")||
			    playFile.endsWith("AVI")||playFile.endsWith("avi"))//video file
                    {
                               String root1 = "root1/";
						   if(currDirName.equals(root1))
						   {
							
						      String content = readContent(playFile);
						      loadPlayerbookmark(content);//call the function to for Bookmark option
						      playing();
							 
						    }
							else
						   {
                    			   loadPlayer(playFile);//call the function to for normal play option
						      playing();
						   }
   
			}
		
                    else if(playFile.endsWith(".wav")||playFile.endsWith(".WAV")||playFile.endsWith("mp3")||playFile.endsWith("MP3"))//audio file
					{
                                String root1 = "root1/";
						   if(currDirName.equals(root1))
						   {
						        String content = readContent(playFile);
						        loadPlayerbookmark(content);//call the function to for Bookmark option
						      
						    }
 					   else
 						loadPlayer(playFile);//call the function to for normal play option
						   // The else covers only loadPlayer, so playingaudio runs after either
						   // load branch.
						   playingaudio();
				
                                       
                    }
                    else {
                        Alert alert = new Alert("Status!", "Sorry! Selected file is not a valid file format ", null, AlertType.ERROR);
						alert.setTimeout(Alert.FOREVER);
						Display.getDisplay(this).setCurrent(alert);
                    
				}
				}
            catch (Exception e)
			{
                e.printStackTrace();
            }
        }    
		else if (c == exit) {
            destroyApp(false);
        }	
		else if (c == speakeroff) {
			// Forwards to the item handler with a null item; that handler reads only the command.
			commandAction(c, (Item) null);
		}
		else if (c == resume) {
          try {
               // Restarts from the current media time, then swaps pause in for resume on the
               // player form.
               player.start();
               form.addCommand(pause);
	           form.removeCommand(resume);
             }
           catch (MediaException e) {
              e.printStackTrace();
        }
     }

       else if (c == replay) {
         try {
                // Media time is in microseconds, and 0 is the start of the media; Button then
                // appends its icons to form again and redisplays it.
                player.setMediaTime(0);//method to setMediaTime
                 Button(); 
            }
           catch (MediaException e) {
             e.printStackTrace();
            }
      }
    
        else if (c == SingleBookmark) {
                                       
                List curr = (List) d;
				
				final String currFile = curr.getString(curr.getSelectedIndex());
                // ".." has no file behind it, so bookmarking it is refused with an error instead.
                if(!UP_DIRECTORY.equals(currFile))			
    		{	
			
		   Alert alert = new Alert("Status! ", "Success!!! Selected files are  BOOKMARKED successfully . You can open bookmark file in  root1 folder ", null, AlertType.CONFIRMATION);
		   alert.setTimeout(Alert.FOREVER);
		   alert.addCommand(ok);
		   alert.setCommandListener(this);
		   Display.getDisplay(this).setCurrent(alert);		
		    // Written after its alert is set, so a failure alert replaces it.
		    singlebookmarkfile(currFile,currDirName,d);
						
      }  
            else
            {
             Alert cantDeleteFolder = new Alert("Error!", "Can not bookmark The up-directory (..) symbol! not a real folder", null, AlertType.ERROR);
             cantDeleteFolder.setTimeout(Alert.FOREVER);
             Display.getDisplay(this).setCurrent(cantDeleteFolder);
                }   
        } 
                    
     }
	private void openBookmarkImage(String content)
	{
	try{
			
	        String tempPath = "file://localhost/"+content;
		FileConnection fc = (FileConnection) Connector.open(tempPath);//to find the given url from the fileConnnection
	        InputStream fis = fc.openInputStream();                  //to open the inputStream from filesystem
	        image = Image.createImage(fis); 
		imageItem = new ImageItem("Image", image, ImageItem.LAYOUT_DEFAULT, "image");
	        form = new Form("Media Player ");
		display = Display.getDisplay(this);
                // Replaces the exit field with a new Command; commandAction compares against the
                // field, so the new object is still matched as exit.
                exit = new Command("Exit", Command.EXIT, 1);
		form.append(imageItem);
		form.addCommand(exit);
	 	form.addCommand(back);
		form.setCommandListener(this);
	    	display.setCurrent(form);
	}
	catch(Exception e)
	{
		Alert alert = new Alert("Failure!", "Can not open image " + content + "\nException: " + e.getMessage(), null, AlertType.ERROR);
		alert.setTimeout(Alert.FOREVER);
		Display.getDisplay(this).setCurrent(alert);
	}
    }
	private void openimage(String currFile)
	{
	try{
		// ----FileConnection to open image file
		FileConnection fc = (FileConnection) Connector.open("file://localhost/" + currDirName  + currFile);
		InputStream fis = fc.openInputStream();
		image = Image.createImage(fis);
		imageItem = new ImageItem(currFile, image, ImageItem.LAYOUT_DEFAULT, "image");
		form = new Form("Media Player ");
		display = Display.getDisplay(this);

		exit = new Command("Exit", Command.EXIT, 1);
		form.append(imageItem);
		form.addCommand(exit);
	 	form.addCommand(back);
		form.setCommandListener(this);
	    display.setCurrent(form);
		 } 
	    
		catch(Exception e)
		{
			Alert alert = new Alert("Failure!", "Can not open image " + currFile + " in directory " + currDirName + "\nException: " + e.getMessage(), null, AlertType.ERROR);
			alert.setTimeout(Alert.FOREVER);
			Display.getDisplay(this).setCurrent(alert);
		}
       
	}
  	
	//-Function for create a file or directory..
	private void executeCreateFile(final String name, final boolean val) { 
		// The file is created off the UI callback thread; createFile then switches the display to
		// the listing or to a failure alert.
		new Thread(new Runnable() {
			public void run() {
				createFile(name,val);
			}
		}).start();
	}
	
	/**
	 * Builds the name-and-type entry screen; createok on it reads nameInput and typeInput, so both
	 * fields are set here before that command can arrive.
	 */
	private void createFile() {
		Form creator = new Form("New File");
		// Names are limited to 256 characters of any kind.
		nameInput = new TextField("Enter Name", null, 256, TextField.ANY);
		// iconList pairs with typeList by index: fileIcon beside "Regular File", dirIcon beside
		// "Directory".
		typeInput = new ChoiceGroup("Enter File Type", Choice.EXCLUSIVE, typeList, iconList);
		creator.append(nameInput);
		creator.append(typeInput);
		creator.addCommand(createok);
		creator.addCommand(back);
		creator.addCommand(exit);
		creator.setCommandListener(this);
		Display.getDisplay(this).setCurrent(creator);
	}
	
	private void createFile(String newName, boolean isDirectory) {
		try {
			// FileConnection can be opened on a path that does not exist yet; mkdir or create then
			// makes it.
			FileConnection fc = (FileConnection) Connector.open("file:///" + currDirName + newName);
			if (isDirectory) {
				fc.mkdir();
			} else {
				fc.create();	
			}
			DisplayDirectory();
		} catch (Exception e) {
			String s = "Can not create file '" + newName + "'";
			// The exception text is appended only when it has a non-empty message.
			if (e.getMessage() != null && e.getMessage().length() > 0) {
				s +=  "\n" + e;
			}
			Alert alert = new Alert("Failure!", s, null, AlertType.ERROR);
			alert.setTimeout(Alert.FOREVER);
			Display.getDisplay(this).setCurrent(alert);
			 Display.getDisplay(this).getCurrent().addCommand(createok);
	          Display.getDisplay(this).getCurrent().addCommand(back);	
		}
	}
	//-------Create a bookmark file in root1 holding the path of the selected file
	private void singlebookmarkfile(String bookmarkfile, String currdir, Displayable d)
	{
	     try{
		        FileConnection fc = (FileConnection) Connector.open("file://localhost/root1/"+ bookmarkfile);//create the bookmark file in root1 folder
		        fc.create();
		        fc.close();
		        // For currdir "root1/music/" and name "a.mp3" this stores "root1/music/a.mp3",
		        // later read back by readContent and passed to loadPlayerbookmark.
		        String playfile = currdir + bookmarkfile ;
		        writeBookmark(playfile, bookmarkfile);
		        }
		   catch (IOException e) {
	     		e.printStackTrace();
			   Alert alert = new Alert("Failure!", "Can not bookmark file " + bookmarkfile + "\nException: " + e.getMessage(), null, AlertType.ERROR);
			   alert.setTimeout(Alert.FOREVER);
			   alert.addCommand(ok);
			   alert.setCommandListener(this);
			   Display.getDisplay(this).setCurrent(alert);
			   }
	}
		//--Start Playing function --
      private void playing()
        {

        try {
               	// If the load failed, player is null, and this call throws into the catch below,
               	// so no player form is shown.
               	VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
						if (vc != null) 
					{
						// VolumeControl levels run from 0 to 100, so this starts playback at full
						// volume.
						vc.setLevel(100); //--to get a volume control and setvolume level into100

					}
	      // videoScreen and form become the same new Form, which Button then fills and displays.
	      videoScreen = form = new Form("Media Player  ");
	      videoControl = (VideoControl) player.getControl("VideoControl");
	      // USE_GUI_PRIMITIVE with a null argument returns a LCDUI Item; if the player has no
	      // VideoControl, this call throws and the catch skips the rest.
	      Item videoItem = (Item) videoControl.initDisplayMode(VideoControl.USE_GUI_PRIMITIVE, null);//video shown as a form item
	      new VideoCanvas(this,videoControl);
	      videoItem.addCommand(full);
	      videoItem.addCommand(small);
	      videoItem.setItemCommandListener(this);
	      // Inserted at index 0 so the video sits above the icon row that Button appends next.
	      form.insert(0, videoItem);
	      display = Display.getDisplay(this);
	      Button();//call the function for Buttons...
	      
	      // Started only after Button has shown the form.
	      player.start();
	}
	catch (Exception e) 
	{
		e.printStackTrace();
	}
    
 }
 private void playingaudio()
        {

               try {
	        	VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
			if (vc != null) {
				vc.setLevel(100);
				
			}
			// Prefetch before the form is built, so start below has less work to do once the
			// screen is shown.
			player.prefetch();
	                form = new Form(" Media Player  ");   
	                // Button shows its form through the display field, so the field is set before
	                // the call.
	                display = Display.getDisplay(this);
	                Button();
	                player.start(); 
                       
    		}
              
           
		catch (Exception e) 
		{
			e.printStackTrace();
		}
       }   
  /**
   * Appends seven ImageItems to form, each bound to one player command as its default command.
   * Selecting an icon delivers that command to commandAction(Command, Item).
   * If an icon fails to load, the row stops at that point.
   */
  private void Button()
	{
try
{
	
	   // -----------For adding and setdefaultcommand and set CommandListerner to that command.
	
         image = Image.createImage("/icons/volumedown.jpg");
		 System.out.println("fdfdfdf");
				         
		 // From the play icon on, a local imageItem shadows the field, so this field keeps the
		 // rewind icon after the call.
		 this.imageItem = new ImageItem("", image, ImageItem.LAYOUT_CENTER, "image");
 
						 
		 form.append(this.imageItem);
		 this.imageItem.setDefaultCommand(volumedown);
		 this.imageItem.setItemCommandListener(this);
		
		image = Image.createImage("/icons/pause.jpg");  
		this.imageItem = new ImageItem("", image, ImageItem.LAYOUT_CENTER, "image");
 
         form.append(this.imageItem);
                this.imageItem.setDefaultCommand(pause);
		this.imageItem.setItemCommandListener(this);  
	
		 image = Image.createImage("/icons/rewind.jpg");      
		 this.imageItem = new ImageItem("", image, ImageItem.LAYOUT_CENTER, "image");
 
		          form.append(this.imageItem);
		          this.imageItem.setDefaultCommand(rewind);
		          this.imageItem.setItemCommandListener(this);
			
         image = Image.createImage("/icons/play.jpg");      
		 ImageItem imageItem = new ImageItem("", image, ImageItem.LAYOUT_CENTER, "image");
 
	 	          form.append(imageItem);
	 	          imageItem.setDefaultCommand(play);
	 	          imageItem.setItemCommandListener(this);
		
         image = Image.createImage("/icons/forward.jpg");      
		 imageItem = new ImageItem("", image, ImageItem.LAYOUT_CENTER, "image");
 
		         form.append(imageItem);
		         imageItem.setDefaultCommand(forward);
		         imageItem.setItemCommandListener(this);
			
         image = Image.createImage("/icons/stop.jpg");      
		 imageItem = new ImageItem("", image, ImageItem.LAYOUT_CENTER, "image");
 
		       form.append(imageItem);
		       imageItem.setDefaultCommand(stop);
		       imageItem.setItemCommandListener(this);
			
         image = Image.createImage("/icons/volumeup.jpg");
		 	  imageItem = new ImageItem("", image, ImageItem.LAYOUT_CENTER, "image");
 
				   form.append(imageItem);
				   imageItem.setDefaultCommand(volumeup);
				   imageItem.setItemCommandListener(this);
			
                ticker = new Ticker(TICKER_TEXT);
                form.setTicker(ticker);
				form.removeCommand(volumeup);   
		 	// A screen command on the form, handled by the screen overload, which forwards it to
		 	// the item overload.
		 	form.addCommand(speakeroff);        
	          form.setCommandListener(this);
		  // Uses the display field, which callers set before calling Button.
		  display.setCurrent(form);
					
		}
		catch (Exception e)
				{
					   e.printStackTrace();
				}				
	}
	///Load the video and audio file formats
	private void loadPlayer(String currFile) throws IOException, MediaException {
         // The earlier file's player is closed, so a load that fails leaves no player to start.
         if (player != null) {
             player.close();
             player = null;
         }
         try {
			  try {
                   // These tests require the dot, for example ".mpg". A name such as "clipmpg"
                   // passes the open dispatcher but matches no branch here, so player stays null.
                   if (currFile.endsWith(".mpg") ||   //Read a stream of video data from an input stream and create a player to play the video content. 
			          currFile.endsWith(".MPG") ||
                      currFile.endsWith(".3gp") ||
                      currFile.endsWith(".3GP") ||
                      currFile.endsWith(".mp4") ||
                      currFile.endsWith(".avi") || currFile.endsWith(".AVI") ||
                      currFile.endsWith(".MP4"))           
                   {       
                    
					FileConnection fc = (FileConnection) Connector.open("file://localhost/" + currDirName  + currFile);//to find the given url from the fileConnnection
                    InputStream inputStream = fc.openInputStream();//to open the inputStream from filesystem
                    fc.close();//the stream stays open for the player
                    // The content type is given explicitly; every video suffix here, including
                    // 3gp, mp4 and avi, is handed over as "video/mpeg".
                    player = Manager.createPlayer(inputStream, "video/mpeg");
                    // realize only; playing or playingaudio starts the player afterwards.
                    player.realize();
                                 
				}
				else if (currFile.endsWith(".wav") ||  //Read a stream of audio data from an input stream and create a player to play the audio content. 
			             currFile.endsWith(".WAV"))				
			      {   
                                      
					FileConnection fc = (FileConnection) Connector.open("file://localhost/" + currDirName  + currFile);
                    InputStream inputStream = fc.openInputStream();
                    fc.close();
					player = Manager.createPlayer(inputStream, "audio/x-wav");
					player.realize();
			   
				}
				else if (currFile.endsWith(".mp3") ||
                         currFile.endsWith(".MP3"))				
			      {   
                                      
					FileConnection fc = (FileConnection) Connector.open("file://localhost/" + currDirName  + currFile);
                    InputStream inputStream = fc.openInputStream();
                    fc.close();
					player = Manager.createPlayer(inputStream, "audio/mpeg");
					player.realize();
			   
				}
                                  
             }
			  catch (Exception e) {
    			    e.printStackTrace();
				Alert alert = new Alert("Failure!", "Can not play file " + currFile + "\nException: " + e.getMessage(), null, AlertType.ERROR);
				alert.setTimeout(Alert.FOREVER);
				Display.getDisplay(this).setCurrent(alert);
         }
		 }
		  catch (Exception e)
		   {
			    e.printStackTrace();
           } 
	}
 //Bookmark-
	private void loadPlayerbookmark(String currFile) throws IOException, MediaException {
        // The earlier file's player is closed, so a load that fails leaves no player to start.
        if (player != null) {
            player.close();
            player = null;
        }
        try {
			  try {
                   if (currFile.endsWith(".mpg") ||   //Read a stream of video data from an input stream and create a player to play the video content. 
			          currFile.endsWith(".MPG") ||
                      currFile.endsWith(".3gp") ||
                      currFile.endsWith(".3GP") ||
                      currFile.endsWith(".mp4") ||
                      currFile.endsWith(".avi") || currFile.endsWith(".AVI") ||
                      currFile.endsWith(".MP4"))           
                   {       
                     					
					// currFile here is the whole root-relative path read from a bookmark, so
					// currDirName is not prepended.
					FileConnection fc = (FileConnection) Connector.open("file://localhost/" +  currFile);//to find the given url from the fileConnnection
                    InputStream inputStream = fc.openInputStream();//to open the inputStream from filesystem
                    fc.close();//the stream stays open for the player
                    									
				   player = Manager.createPlayer(inputStream, "video/mpeg");
					player.realize();
                                 
				}
				else if (currFile.endsWith(".wav") ||  //Read a stream of audio data from an input stream and create a player to play the audio content. 
			             currFile.endsWith(".WAV")
			             )				
			      {   
                    FileConnection fc = (FileConnection) Connector.open("file://localhost/" + currFile);
                    InputStream inputStream = fc.openInputStream();
                    fc.close();
					
					player = Manager.createPlayer(inputStream, "audio/x-wav");
					player.realize(); 
					player.prefetch();
					
			   
				}
				else if (currFile.endsWith(".mp3") ||  //Read a stream of audio data from an input stream and create a player to play the audio content. 
                         currFile.endsWith(".MP3"))				
			      {   
                                      
					FileConnection fc = (FileConnection) Connector.open("file://localhost/" +  currFile);
                    InputStream inputStream = fc.openInputStream();
                    fc.close();
					player = Manager.createPlayer(inputStream, "audio/mpeg");
					player.realize();
			    	player.prefetch();
                 // This branch already starts the player; the following playingaudio calls start
                 // again, which MMAPI returns from at once on a started Player.
                 player.start();
					
				}
           }
			catch (Exception e) {
    			e.printStackTrace();
				Alert alert = new Alert("Failure!", "Can not play file " + currFile + "\nException: " + e.getMessage(), null, AlertType.ERROR);
				alert.setTimeout(Alert.FOREVER);
				Display.getDisplay(this).setCurrent(alert);
         }
		}
		catch (Exception e)
		{
			e.printStackTrace();
        } 
	}
	//	-----Delete file
	private void delete(String currFile) {
                                              
		// ".." is refused; folders go through the emptiness check, and files are deleted before
		// the listing is refreshed.
		if (!currFile.equals(UP_DIRECTORY)) {
                                                                                     
			if (currFile.endsWith(SEP_STR)) {
				
				checkDeleteFolder(currFile);
			} else {
				deleteFile(currFile);
				DisplayDirectory();
     
                }
			}
            else {
				Alert cantDeleteFolder = new Alert("Failure!", "Can not delete The up-directory (..) symbol! not a real folder", null, AlertType.ERROR);
                cantDeleteFolder.setTimeout(Alert.FOREVER);
                Display.getDisplay(this).setCurrent(cantDeleteFolder);
            }

    }
    private void executeDelete(final String currFile) {
		// Runs delete off the callback thread; each call makes a separate thread, so several
		// deletes from yes can run at once.
		new Thread(new Runnable() {
			public void run() {
				delete(currFile);
			}
		}).start();
	}
	
                //---Check  delete option..for folder
	private void checkDeleteFolder(String folderName) {
        try{
			FileConnection fcdir = (FileConnection) Connector.open("file://localhost/" + currDirName  + folderName);
			// The true argument includes hidden entries, so a folder holding only hidden files
			// still counts as non-empty.
			Enumeration content = fcdir.list("*", true);
			if (!content.hasMoreElements()) {
				fcdir.delete();
				DisplayDirectory();
			} else {
				Alert cantDeleteFolder = new Alert("Failure!", "Can not delete The non-empty folder: " + folderName, null, AlertType.ERROR);
                cantDeleteFolder.setTimeout(Alert.FOREVER);
                Display.getDisplay(this).setCurrent(cantDeleteFolder);
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
                //----Show the files of the current directory as a multiple choice group for the options screen
    private void DisplayOptions(Command c) {
        form = new Form("Options");
        FileConnection currDir = null;
        	try {
			Enumeration e;
			List list=null;
			// At MEGA_ROOT every root name ends in "/", so choose stays empty there.
			if (MEGA_ROOT.equals(currDirName)) {
				e = FileSystemRegistry.listRoots();
				list = new List(currDirName, List.IMPLICIT);
			}
			else  {
				currDir = (FileConnection) Connector.open("file://localhost/" + currDirName);
				e = currDir.list();
				list = new List(currDirName, List.IMPLICIT);
                list.append(UP_DIRECTORY, dirIcon);
			}
                       
                                                
			while (e.hasMoreElements()) {
				String fileName = (String) e.nextElement();
                                                                                                
                                                                
				if (fileName.charAt(fileName.length() - 1) == SEP) {
					list.append(fileName, dirIcon);
				} 
				else {
					choose.append(fileName, null);
						}
			}
                               
			form.addCommand(exit);  
			form.addCommand(Multideleteconfirm);
			form.addCommand(MultiBookmark);//bookmark
			form.addCommand(Multiplay);
            form.setCommandListener(this);
			form.addCommand(back);
			form.append(choose);
			// Closed only after the enumeration has been fully read.
			if (currDir != null) {
				currDir.close();
			}
                        Display.getDisplay(this).setCurrent(form);
		
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
                //----DisplayDirectory Function is used to display files
	private void DisplayDirectory() {
		FileConnection currDir = null;
		try {
			Enumeration e;
			List list;
			if (MEGA_ROOT.equals(currDirName)) {
                 e = FileSystemRegistry.listRoots();
				list = new List(currDirName, List.IMPLICIT);
			} else {
				currDir = (FileConnection) Connector.open("file://localhost/" + currDirName);
                 e = currDir.list();
				 list = new List(currDirName, List.IMPLICIT);
				// ".." is first in every folder below the roots, so index 0 of such a List is
				// never a real file.
				list.append(UP_DIRECTORY, dirIcon);
			}
	
			while (e.hasMoreElements()) {
				String fileName = (String) e.nextElement();
				if (fileName.charAt(fileName.length() - 1) == SEP) {
					list.append(fileName, dirIcon);
				} 
				else if(fileName.endsWith("3gp")||fileName.endsWith("mpg")||
			    fileName.endsWith("mp4")||fileName.endsWith("mp3")||fileName.endsWith("wav")||fileName.endsWith("WAV")||
			    fileName.endsWith("MPG")||fileName.endsWith("MP3")||fileName.endsWith("MP4"))

				{
					
                        list.append(fileName, mediaIcon);
			
          			 }  
				else {
				list.append(fileName, fileIcon);
                   
		        }
	    }
			
			list.setSelectCommand(open);
			list.addCommand(exit);
			
			// At MEGA_ROOT only open and exit are offered, since file operations need a real
			// folder.
			if(!MEGA_ROOT.equals(currDirName))
		    {
		        list.addCommand(details);
				list.addCommand(singledelete);
				list.addCommand(play);
				list.addCommand(shortkey);
				list.addCommand(create);
				list.addCommand(options);
				String bookmark = "Bookmark/";
				// Only when currDirName is exactly "Bookmark/" is SingleBookmark left off and
				// details removed.
				if(!currDirName.equals(bookmark))
				list.addCommand(SingleBookmark);  //--If  bookmark open they will not show bookmark option.
			        else{
			            list.removeCommand(details);
			            list.removeCommand(MultiBookmark);}//--If  bookmark open that will not show detail option.
            }
			
			
			list.setCommandListener(this);
			// Closed only after listing, since the enumeration came from this connection.
			if (currDir != null) {
				currDir.close();
		    }
			Display.getDisplay(this).setCurrent(list);
		} 
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
                //---Traverse the directory
	private void traverseDirectory(String fileName) {
	
	if (currDirName.equals(MEGA_ROOT)) {
			if(fileName.equals(UP_DIRECTORY)) return;// can't go up from MEGA_ROOT
			// Root names from listRoots already end in "/", so the root name itself becomes the
			// path.
			currDirName = fileName;
		}
		
		else if(fileName.equals(UP_DIRECTORY)) {
			// Go up one directory
			int i = currDirName.lastIndexOf(SEP, currDirName.length()-2);//cur direname goes up to the last files
			if(i != -1) {
				currDirName = currDirName.substring(0, i+1);
			}
			else {
				currDirName = MEGA_ROOT;
                }
		}
		
		else {
			// Folder names end in "/", so "root1/" plus "music/" gives "root1/music/".
			currDirName += fileName;// enter sub-directory
                }
		
		  DisplayDirectory();
	}
                  //------Write the given text into the named file in root1 directory.
	private  void writeBookmark(String playfile, String bookmarkfile) {
		try {
			// Opened write-only; the file was just created empty by singlebookmarkfile, so after
			// writing it holds exactly the path.
			FileConnection fc = (FileConnection) Connector.open("file://localhost/" + "root1/" + bookmarkfile, Connector.WRITE);
                                                                                                               
					
			OutputStream out = fc.openOutputStream();
	
			// getBytes uses the platform default encoding, and new String in readContent decodes
			// with the same default.
			out.write(playfile.getBytes());
			out.close();
			fc.close();
		} catch (Exception e) {
			Alert alert = new Alert("Failure!", "Can not access file " + playfile + " in directory " + currDirName +
					"\nException: " + e.getMessage(), null, AlertType.ERROR);
			alert.setTimeout(Alert.FOREVER);
			Display.getDisplay(this).setCurrent(alert);
			}
	}
	/**
	 * Returns the text of a file in currDirName, or "" when the file is missing, empty or
	 * unreadable. A single read of at most 1024 bytes is made, so only what that read returns is
	 * used.
	 */
	String readContent(String fileName) {
	
	String  value    = "";
		try {
			FileConnection fc = (FileConnection) Connector.open("file://localhost/" + currDirName  + fileName);
			if (fc.exists() == true) {
				InputStream fis = fc.openInputStream();
				int length;
				byte[] b = new byte[1024];
				length = fis.read(b, 0, b.length);
				fis.close();
				fc.close();
				// The TextBox is never displayed; its size of 1024 matches the buffer, so the
				// decoded text always fits.
				TextBox viewer = new TextBox("open File: " + fileName, null, b.length, TextField.ANY | TextField.UNEDITABLE);
                // ----Read the file content through the text box
				if (length > 0) {
					viewer.setString(new String(b, 0, length));
					value =  viewer.getString();
                        }
			}
			
			else {
				throw new IOException("File does not exists");
			}
		} 
		catch (Exception e) {
			Display.getDisplay(this).setCurrent(new Alert("Failure!", "Can not access file " + fileName + " in directory " + currDirName +
					"\nException: " + e.getMessage(), null, AlertType.ERROR));
		
		}
		return value;
	}
	
	
                 //------------- deleteFile Function is used to delete files
	private void deleteFile(String fileName) {
		try { 
                        FileConnection fc = (FileConnection) Connector.open("file:///" + currDirName + fileName);
			fc.delete();
			// Also removes the bookmark of the same name in root1/. This runs only after the
			// main delete succeeded.
			FileConnection bookmark = (FileConnection) Connector.open("file://localhost/root1/" + fileName);//-delete the file in bookmark folder
			bookmark.delete();
        
        } 
		catch (Exception e) {
            Alert alert = new Alert("Failure!", "Can not access/delete file " + fileName + " in directory " + currDirName +
                "\nException: " + e.getMessage(), null, AlertType.ERROR);
	    alert.setTimeout(Alert.FOREVER);
            Display.getDisplay(this).setCurrent(alert);
			
        }
    }
                //---ShowProperties will display details of the file on clicking detail Option
	private void showProperties(String fileName) {
		try {
			if (fileName.equals(UP_DIRECTORY)) return; // cannot show properties for ".." up-directory
			FileConnection fc = (FileConnection) Connector.open("file://localhost/" + currDirName  + fileName);
			if (fc.exists() == true) {
				InputStream fis = fc.openInputStream();
				int length;
				byte[] b = new byte[1024];
				// The first 1024 bytes are read, and that count goes into sb, which is not
				// displayed.
				length = fis.read(b, 0, b.length);
                // ---Display the form with the file details
				Form details = new Form("Details: " + fileName);
				ChoiceGroup attrs = new ChoiceGroup("Attributes:", Choice.MULTIPLE, attrList, null);
				attrs.setSelectedFlags(new boolean[] { fc.canRead(), fc.canWrite(), fc.isHidden() });

                                                        details.append(new StringItem("Location:", currDirName));
				// Image suffixes get the type " Image" and every other file gets "Song ".
				if (fileName.endsWith("gif") || fileName.endsWith("GIF") ||
						fileName.endsWith("PNG") || fileName.endsWith("png") ||
						fileName.endsWith("JPEG") || fileName.endsWith("jpeg") ||
								fileName.endsWith("JPG") || fileName.endsWith("jpg")) {
					details.append(new StringItem("Type: ", fc.isDirectory() ? "Directory" : " Image"));
				
			} else

                                                                details.append(new StringItem("Type: ", fc.isDirectory() ? "Directory" : "Song "));
				details.append(new StringItem("Modified:", formatDate(fc.lastModified())));
				StringBuffer sb = new StringBuffer();
				// fileSize is the file's length in bytes.
				String size = Long.toString(fc.fileSize());
				details.append(new StringItem("Filesize:", size)); //the file's size in bytes
				sb.append(length);
				
				details.append(attrs);
				details.addCommand(back);
				details.addCommand(exit);
				details.setCommandListener(this);
				fc.close();
				Display.getDisplay(this).setCurrent(details);
			}
			else {
                                      throw new IOException("File does not exists");
                        }
		} catch (Exception e) {
			Alert alert = new Alert("Failure!", "Can not access file " + fileName + " in directory " + currDirName +
					"\nException: " + e.getMessage(), null, AlertType.ERROR);
			alert.setTimeout(Alert.FOREVER);

                                                 Display.getDisplay(this).setCurrent(alert);
		}
	}
                //------Show the date to the Detail
	private String formatDate(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(time));
		StringBuffer sb = new StringBuffer();
		sb.append(cal.get(Calendar.HOUR_OF_DAY));    // returns hours        (0 .. 23 range) ->  hours
		sb.append(':');
		sb.append(cal.get(Calendar.MINUTE));         // returns minutes      (0 .. 59 range)  ->  mins
		sb.append(':');
		sb.append(cal.get(Calendar.SECOND));         // returns seconds      (0 .. 59 range) ->  secs
		sb.append(',');
		sb.append(' ');
		sb.append(cal.get(Calendar.DAY_OF_MONTH));   // returns the day month(1 .. 31 range) ~  date
		sb.append(' ');
		sb.append(monthList[cal.get(Calendar.MONTH)]); // returns the current month(0 .. 11 range)  ->  month
		sb.append(' ');
		sb.append(cal.get(Calendar.YEAR));           // returns year
		return sb.toString();
	}
         //--Builds a failure alert for the exception and sets the error flag.
    private void error(Exception e) {
        Alert alert = new Alert("Failure");
        alert.setString(e.getMessage());
        alert.setTimeout(Alert.FOREVER);
                    
		e.printStackTrace();
	
		
		error = true;

    }


	/**
	 * Handles the player icons and the video item; item is ignored, so the screen handler can
	 * forward speakeroff with null. The outer try catches the NullPointerException or
	 * IllegalStateException a missing or closed player throws.
	 */
	public void commandAction(Command c, Item item) {
            try{
            if (c == pause) 
			{
                // stop keeps the media position, so resume or play continues from the same point.
                player.stop();			
            }
		
				
			else if(c == forward)//forward button
			{
            System.out.println("forward");
				try
				{
					// Media time is in microseconds, so 1000 * 1000 skips one second, for example
					// from 5,000,000 to 6,000,000. A time of 0, or TIME_UNKNOWN (-1), fails the
					// check and nothing moves.
					long time = player.getMediaTime();//getting Media time
					if (time > 0) {
						player.setMediaTime(time + 1000 * 1000);
					}
				} catch (MediaException e) {
					e.printStackTrace();
				}
			
             
            }
			    
			
			else if(c == rewind)//rewind function
			{
                 try
				{
                 final long time = player.getMediaTime();//getting Media time
					if (time > 0) {
						// At 500,000 this asks for -500,000; MMAPI sets a negative media time to
						// zero, so the clip restarts.
						player.setMediaTime(time - 1000 * 1000);
					}
			    } catch (MediaException e) {
					e.printStackTrace();
				}
			
            }
			
	   	
			else if(c == play)
            {
                player.start();

    		}
		    else if(c == full) 
            {
	    
		        try
			     {
		        	// Sets a 100 by 100 display size before going full screen.
		        	videoControl.setDisplaySize(100,100);
		        	videoControl.setDisplayFullScreen(true);
			     }
		        catch(Exception e)
			     {
				   e.printStackTrace();
			     }
             }	
			 else if(c == small)
			{
		        try
			      {
		        	// Uses the size of the player form as the video display size before leaving
		        	// full screen.
		        	int h = videoScreen.getHeight();
			    	int w = videoScreen.getWidth();
			    	videoControl.setDisplaySize(w,h);
			    	System.out.println("small") ;
			
				    videoControl.setDisplayFullScreen(false);
			      }
		        catch(Exception e)
			      {
				      
			      }
            } 
			
		    else if (c == stop) 
	        {
                             
                // Releases the player; later player commands throw on the closed player and are
                // caught below, until a new file is loaded.
                player.close();
			    DisplayDirectory(); 
    }
	
		
      else if(c == volumeup)
      { 
			   System.out.println("volume up"+volumeLevel);
			   VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
			   if (vc != null) 
			   {
			    // Reads the current level first, so steps start from the real volume; setLevel
			    // clamps to 0..100, so 100 plus 20 stays 100.
			    volumeLevel = vc.getLevel();
			    volumeLevel += 20;
                vc.setLevel(volumeLevel);
			    
			   }
         
		} 
			
         else if(c == volumedown)
		  { 
                       System.out.println("volumedown"+volumeLevel);
                       VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
                       if (vc != null)
					   {
			    // 10 minus 20 asks for -10, which setLevel clamps to 0.
			    volumeLevel = vc.getLevel();
                volumeLevel -= 20;
			    vc.setLevel(volumeLevel);
			    System.out.println("count");
        }
			
    }
			
			
      else if(c == speakeroff)
	  {
				// Sets the volume to zero; the next volumeup starts from 0. A player without
				// VolumeControl throws here into the outer catch.
				VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
                vc.setLevel(0);      
    
                }
           }//end if
            catch (Exception e) 
		{
			e.printStackTrace();
		}
   }
 }
