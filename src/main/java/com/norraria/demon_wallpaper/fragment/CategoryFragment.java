/*
 * Shows categories in a two-column grid. When a network is connected they come from a remote JSON
 * file, and otherwise from the bundled wallpaper.json asset. Both paths read the "Categories"
 * array into CategoryItem objects in the categories list, then set a CategoryAdapter over that
 * list on the grid. Online, the parsing happens later in CategoriesResponseListener; offline, it
 * runs inline before the view is returned. That listener writes into the public recyclerView,
 * categories and categoryAdapter fields, so onCreateView sets up the grid and the list before it
 * queues the request.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norraria.demon_wallpaper.R;
import com.norraria.demon_wallpaper.adapter.CategoryAdapter;
import com.norraria.demon_wallpaper.model.CategoryItem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment {
    public RecyclerView recyclerView;

    /**
     * Filled by whichever load path runs. It is replaced by a new empty list on each onCreateView,
     * so a rebuilt view starts from zero entries.
     */
    public ArrayList<CategoryItem> categories;
    public CategoryAdapter categoryAdapter;
    public FragmentActivity activity;

    public CategoryFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate and onCreateView both store the host activity here. The offline branch reads
        // the asset through this field, while the online branch uses its own local copy.
        activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recent, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recWall);

        recyclerView.setHasFixedSize(true);
        // Two cells per row, so five categories, for example, lay out as rows of 2, 2 and 1.
        androidx.recyclerview.widget.GridLayoutManager gridLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(getActivity(), 2);//columnCount
        recyclerView.setLayoutManager(gridLayoutManager);

        categories = new ArrayList<>();

        activity = getActivity();
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // A null active network means none is up. All three checks must hold to try the download;
        // any failing one sends control to the asset branch.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();

        if (isConnected) {

            FragmentActivity activity = getActivity();

            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            // Both listeners get the dialog so they can close it when the request ends.
            CategoriesResponseListener CategoriesRL = new CategoriesResponseListener(
                    CategoryFragment.this,
                    progressDialog
            );

            Response.ErrorListener errorListener = new CategoriesErrorListener(
                    CategoryFragment.this,
                    progressDialog
            );

            StringRequest request2 = new StringRequest(
                    "https://data.example/dev/jsonfiles/oct/demon_oct_v2.json",
                    CategoriesRL,
                    errorListener
            );

            // The request runs asynchronously: the view is returned first and the grid stays empty
            // until the response is parsed.
            // The queue's threads stop once its one request has finished.
            RequestQueue queue = Volley.newRequestQueue(this.getActivity());
            queue.addRequestFinishedListener(finished -> queue.stop());
            queue.add(request2);
        } else {

            String json;
            // The whole asset is read into a buffer sized by available(). If opening or reading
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
                JSONArray jsonArray = jsonObject.getJSONArray("Categories");

                // Each entry needs the keys id, name_category and image. A missing key throws
                // JSONException and stops the loop, leaving the earlier entries in the list with
                // no adapter set.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    int id = object.getInt("id");
                    String name = object.getString("name_category");
                    String image = object.getString("image");

                    CategoryItem data = new CategoryItem(name, image);
                    categories.add(data);
                }

                // The adapter is built after the loop, so it sees every parsed category. The grid
                // already has its layout manager from the top of this method.
                categoryAdapter = new CategoryAdapter(getContext(), categories);
                recyclerView.setAdapter(categoryAdapter);

            } catch (JSONException e) {
                // Parse failures reach the user as a long toast, offline here and online in the
                // listener.
                Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
            }

        }

        return view;
    }

}
