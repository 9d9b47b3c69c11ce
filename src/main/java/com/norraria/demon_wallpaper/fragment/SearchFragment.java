/*
 * A searchable wallpaper grid. onCreateView only inflates the layout, and all setup runs in
 * onViewCreated. There, the "Data" array is loaded into Category objects in the wallpapers list,
 * either from a remote file through DataResponseListener when a network is connected, or inline
 * from the bundled wallpaper.json asset. A WallpaperAdsAdapter is then set over that list on the
 * grid. After loading, onViewCreated enables the options menu, and onCreateOptionsMenu attaches a
 * SearchQueryListener to the search action view. That listener filters through wallpaperAdapter
 * once it exists.
 */
package com.norraria.demon_wallpaper.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norraria.demon_wallpaper.R;
import com.norraria.demon_wallpaper.adapter.WallpaperAdsAdapter;
import com.norraria.demon_wallpaper.model.Category;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends Fragment {

    public androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Shared with DataResponseListener, which assigns it online, and with SearchQueryListener,
     * which sends every query through this adapter's filter.
     */
    public WallpaperAdsAdapter wallpaperAdapter;
    public ArrayList<Category> wallpapers;
    public FragmentActivity activity;

    public SearchFragment() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates; the grid, data and menu are set up in onViewCreated with this view.
        View view = inflater.inflate(R.layout.fragment_recent, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = ((androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.recWall));
        this.recyclerView.setHasFixedSize(true);
        // Two cells per row, so five wallpapers lay out as rows of 2, 2 and 1.
        this.recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getActivity(), 2));

        this.wallpapers = new ArrayList();
        // Declared here and reused as the index of the offline parsing loop below.
        int i = 0;
        this.activity = getActivity();
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null network info means no network is up. The download is attempted only when all
        // three checks hold; otherwise the asset is read.
        boolean isConnected = (networkInfo != null) && (networkInfo.isConnected()) && (networkInfo.isAvailable());
        if (isConnected) {
            ProgressDialog progressDialog;
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            // Both listeners get the dialog so they can close it when the request ends.
            DataResponseListener responseListener = new DataResponseListener(
                    this,
                    progressDialog
            );

            DataErrorListener errorListener = new DataErrorListener(
                    this,
                    progressDialog
            );
            StringRequest request = new StringRequest(
                    "https://data.example/dev/jsonfiles/oct/demon_oct_v2.json",
                    responseListener,
                    errorListener
            );

            // The request runs asynchronously, so wallpaperAdapter stays null until the response
            // is parsed.
            // The queue's threads stop once its one request has finished.
            RequestQueue queue = Volley.newRequestQueue(getActivity());
            queue.addRequestFinishedListener(finished -> queue.stop());
            queue.add(request);
        } else {
            String json;
            // The asset is read whole into a buffer sized by available(). If opening or reading
            // throws an IOException, the stack trace is printed and json becomes null.
            try {
                InputStream is = activity.getAssets().open("wallpaper.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
                json = null;
            }

            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("Data");

                // Each entry needs the keys id, name_category, title and image, and they are
                // passed to Category in the order name, id, title, url. A missing key throws
                // JSONException and leaves the adapter unset.
                for (i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    int id = object.getInt("id");
                    String name = object.getString("name_category");
                    String title = object.getString("title");
                    String url = object.getString("image");

                    Category data = new Category(name, id, title, url);
                    wallpapers.add(data);
                }

                // The adapter is created after the loop, so the filter works over every parsed
                // wallpaper.
                wallpaperAdapter = new WallpaperAdsAdapter(getContext(), wallpapers);
                recyclerView.setAdapter(wallpaperAdapter);

            } catch (JSONException e) {
                // Parse failures reach the user as a long toast, offline here and online in the
                // listener.
                Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        // turn on this fragment's options menu and let the host refresh it
        setHasOptionsMenu(true);
        // The title is reset to the app name each time onViewCreated runs.
        getActivity().setTitle(R.string.app_name);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // menu_cari must contain an item with id search whose action view is an androidx
        // SearchView, because the lookup and cast below depend on it.
        inflater.inflate(R.menu.menu_cari, menu);

        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        // A new listener holding this fragment is attached each time the menu is created. It reads
        // wallpaperAdapter at query time, so it picks up an adapter set after the menu exists.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }
}
