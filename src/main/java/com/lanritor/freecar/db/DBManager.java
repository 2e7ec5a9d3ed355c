package com.lanritor.freecar.db;

import android.content.Context;

import com.lanritor.freecar.model.City;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The cities of the city picker. They ship as the asset cities.json, a list of {name, pinyin};
 * copyDBFile copies it into the app's files once, and getAllCities reads that copy.
 */
public class DBManager {
    private static final String DB_NAME = "cities.json";
    private final Context mContext;
    private final File dbFile;

    public DBManager(Context context) {
        this.mContext = context;
        this.dbFile = new File(context.getFilesDir(), DB_NAME);
    }

    /** Copies the shipped city file, unless a copy is already there. */
    public void copyDBFile() {
        if (dbFile.exists()) {
            return;
        }
        File part = new File(dbFile.getPath() + ".part");
        try (InputStream in = mContext.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Renamed only when complete, so a broken copy is never read.
        part.renameTo(dbFile);
    }

    /** Every city, sorted by pinyin; empty when the file can't be read. */
    public List<City> getAllCities() {
        List<City> cities = new ArrayList<>();
        try (InputStream in = new FileInputStream(dbFile)) {
            byte[] bytes = new byte[(int) dbFile.length()];
            int read = 0;
            while (read < bytes.length) {
                int count = in.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            JSONArray array = new JSONArray(new String(bytes, 0, read, "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                cities.add(new City(object.getString("name"), object.getString("pinyin")));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City a, City b) {
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
        return cities;
    }
}
