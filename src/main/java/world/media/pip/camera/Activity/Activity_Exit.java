/*
 * Shows an exit screen with a grid of other apps listed by a remote server, plus yes and close
 * buttons. onCreate builds the server URL from PhotoUtil fields and wires both buttons. When a
 * network is up it starts ShuffleLoadTask; without one it shows a blocking alert. fetchApps posts
 * this app's package name and turns the reply into ItemStore entries kept in apps, and showGrid
 * binds a given list to the grid. The back key ends the whole process rather than only this
 * screen.
 */
package world.media.pip.camera.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.media.pip.camera.R;
import world.media.pip.camera.Util.ItemStore;
import world.media.pip.camera.Util.PhotoUtil;

@SuppressLint("NewApi")
public class Activity_Exit extends Activity
{
	
	/**
	 * Holds the entries parsed by fetchApps; nothing here clears it, so a repeated call appends to
	 * the earlier entries.
	 */
	ArrayList apps=new ArrayList();
	ImageView yesButton,closeButton;
	GridView exitGrid;
	Context appContext;
	String apiUrl,responseText,packageName;
	ArrayList appList,pendingItems=new ArrayList();
	Handler handler = new ExitHandler(this);
	ExitViewHolder helper;

	/**
	 * The adapter inflates each cell from exit_link_listitem, and the click listener receives the
	 * same list, so a clicked grid position indexes the same entry the adapter shows.
	 */
	void showGrid(ArrayList appList)
	{
		
		if(0<=appList.size())
		{
			
			exitGrid = (GridView)findViewById(R.id.gridView_exit);
			
			ExitCardAdapter appGridAdapter=new ExitCardAdapter(this, this, R.layout.exit_link_listitem, appList);

			exitGrid.setAdapter(appGridAdapter);

			exitGrid.setOnItemClickListener(new ExitItemClickListener(this,appList));
		}
	}


	/**
	 * Posts this app's package name as the form field "packagename" to apiUrl. It then reads a
	 * JSON object whose "data" array holds AppName, PkgName and AppIcon per entry. Nothing happens
	 * when apiUrl is empty or the server gives no answer. The request runs on the calling thread.
	 */
	final void fetchApps()
	{
		
		if(!apiUrl.equals(""))
		{
			
			DefaultHttpClient httpClient = new DefaultHttpClient();
			
			// Relaxes this thread's policy so StrictMode does not reject the blocking HTTP call
			// that follows when it runs on the main thread.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			HttpPost httpPost = new HttpPost(apiUrl);

			try
			{		
				
				// The 3 is only an initial capacity; a single pair is added.
				List<NameValuePair> passNameValuePairs = new ArrayList<NameValuePair>(3);

				passNameValuePairs.add(new BasicNameValuePair("packagename", appContext.getPackageName()));
				
				httpPost.setEntity(new UrlEncodedFormEntity(passNameValuePairs));
				
				try{
					HttpResponse response = httpClient.execute(httpPost);
					HttpEntity entity=response.getEntity();
					responseText=EntityUtils.toString(entity);
				}
				catch(Exception ex){
					// No answer from the server: nothing to list.
					ex.toString();
					return;
				}

				// A JSON failure is caught below and keeps every entry added before the
				// failing one.
				JSONObject resJSON = new JSONObject(responseText);
				// The reply must be an object with a "data" array; a missing key throws
				// JSONException, which is caught below, leaving apps unchanged.
				JSONArray resArray = resJSON.getJSONArray("data");

				for(int i = 0;i<resArray.length();i++)
				{
					
					// Every element needs all three string keys; an element without AppIcon at
					// index 2, for example, throws and stops the loop after entries 0 and 1.
					JSONObject resObj = resArray.getJSONObject(i);
					
					String appName = resObj.getString("AppName");
					String pkgName = resObj.getString("PkgName");
					String Icon = resObj.getString("AppIcon");

					// The application context's package name, trimmed, is compared with each
					// entry's PkgName.
					packageName = getApplicationContext().getPackageName().trim();

					// skip this app itself
					if (!pkgName.equals(packageName))
					{
						
						// Mapping: title holds the app name, link the package name and subtitle
						// the icon string.
						ItemStore item = new ItemStore();

						item.setTitle(appName);
						item.setLink(pkgName);
						item.setSubtitle(Icon);
						
						apps.add(item);
						
						// The whole list gathered so far is handed to ItemStore after each added
						// entry.
						ItemStore.setHistory(apps);
					}
				}

			}
			catch (JSONException e)
			{
				// The exception ends the method; its toString result is discarded, so nothing is
				// logged.
				e.toString();
			}
			catch(IOException ioe){
				ioe.toString();
			}
		}
	}

	/**
	 * Non-cancelable, so the dialog closes only through its OK button, whose listener receives
	 * both this activity and the dialog.
	 */
	public void showAlert(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Alert !");
		alertDialog.setMessage(message);
		alertDialog.setCancelable(false);
		alertDialog.setButton("OK", new DialogDismissListener(this,alertDialog));
		alertDialog.show();
	}

	/**
	 * All four checks must pass. A null active network returns false before the later calls, which
	 * ask the manager for the active network again instead of reusing activeNetworkInfo.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return(activeNetworkInfo != null) 
				&& (activeNetworkInfo.isConnectedOrConnecting()) 
				&& (connectivityManager.getActiveNetworkInfo().isAvailable())
				&& (connectivityManager.getActiveNetworkInfo().isConnected());
	}


	@Override
	public void onBackPressed() {

		// Order: the default back handling, then moving the task behind others, then terminating
		// this process by its own pid.
		super.onBackPressed();
		moveTaskToBack(true);

		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The title bar must be removed before setContentView; requesting a window feature after
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.exit_link_layout);


		appContext=this;

		
		// Joined as base, ".", key, ".in/", folder, "/", action, "/", script.
		apiUrl=PhotoUtil.baseUrl+"."+PhotoUtil.serverKey+".in"
						+"/"+PhotoUtil.appFolder+"/"+PhotoUtil.exitAction+"/"+PhotoUtil.exitScript;
		
		yesButton = (ImageView)findViewById(R.id.yes);
		closeButton = (ImageView)findViewById(R.id.close);


		yesButton.setOnClickListener(new YesClickListener(this));
		closeButton.setOnClickListener(new ExitMainClickListener(this));


		// Connectivity is checked once, at creation; the task is not started later if a network
		// appears.
		if(isNetworkAvailable()){
			new ShuffleLoadTask(this).execute();
		}
		else{
			showAlert("Please Connect Internet !!!!");
		}

	}

}
