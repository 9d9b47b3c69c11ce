/*
 * Shows "More" entries, each a MoreItem built from title, image and link, in a three-column grid.
 * With a connected network they come from a remote JSON file parsed later by MoreResponseListener.
 * Without one, they come from the "More" array of the bundled wallpaper.json asset, parsed inline
 * before the view is returned. MoreResponseListener writes into the public recyclerView, moreItems
 * and moreAdapter fields, so onCreateView sets up the grid and the list before queueing the
 * request.
 */
package com.norraria.demon_wallpaper.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norraria.demon_wallpaper.R;
import com.norraria.demon_wallpaper.adapter.MoreAdapter;
import com.norraria.demon_wallpaper.model.MoreItem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends Fragment {

    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public MoreAdapter moreAdapter;

    /**
     * Replaced by a new empty list on every onCreateView. Either load path then appends to it
     * before an adapter is built over it.
     */
    public ArrayList<MoreItem> moreItems;

    public FragmentActivity activity;

    public MoreFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set again in onCreateView. The offline branch opens the asset through this field; the
        // online branch shadows it with a local variable.
        activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recent, container, false);

        recyclerView = (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.recWall);

        recyclerView.setHasFixedSize(true);

        // Three cells per row, so seven items lay out as rows of 3, 3 and 1.
        androidx.recyclerview.widget.GridLayoutManager gridLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(getActivity(), 3);//columnCount
        recyclerView.setLayoutManager(gridLayoutManager);

        moreItems = new ArrayList<>();

        activity = getActivity();

        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means none is up, which selects the asset branch. The download is
        // tried only when all three checks hold.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();

        if (isConnected) {

            FragmentActivity activity = getActivity();

            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            // Both listeners get the dialog so they can close it when the request ends.
            MoreResponseListener MoreRL = new MoreResponseListener(
                    MoreFragment.this,
                    progressDialog
            );

            Response.ErrorListener errorListener = new MoreErrorListener(
                    MoreFragment.this,
                    progressDialog
            );

            StringRequest request = new StringRequest(
                    "https://data.example/dev/jsonfiles/more_v1.json",
                    MoreRL,
                    errorListener
            );
            // The request runs asynchronously: the view is returned first and the grid stays empty
            // until the response is parsed.
            // The queue's threads stop once its one request has finished.
            RequestQueue queue = Volley.newRequestQueue(this.getActivity());
            queue.addRequestFinishedListener(finished -> queue.stop());
            queue.add(request);
        } else {

            // if no internet we get read our json

            String json;
            // The asset is read whole into a buffer sized by available(). If opening or reading
            // throws an IOException, the stack trace is printed and json is set to null.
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
                // The same asset file is used by other fragments, but this one reads only its
                // "More" array.
                JSONArray jsonArray = jsonObject.getJSONArray("More");

                // Each entry needs the keys id, title, image and link. A missing key throws
                // JSONException, which skips the adapter while leaving the items already appended
                // in the list.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);
                    int id = object.getInt("id");
                    String title = object.getString("title");
                    String image = object.getString("image");
                    String link = object.getString("link");

                    MoreItem data = new MoreItem(title, image, link);
                    moreItems.add(data);
                }

                // The adapter is created after the loop, so it is handed the complete list at
                // once.
                moreAdapter = new MoreAdapter(getContext(), moreItems);
                recyclerView.setAdapter(moreAdapter);

            } catch (JSONException e) {
                // Parse failures reach the user as a long toast, offline here and online in the
                // listener.
                Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        return view;
    }
}
