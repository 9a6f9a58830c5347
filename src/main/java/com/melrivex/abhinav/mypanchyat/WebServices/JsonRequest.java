package com.melrivex.abhinav.mypanchyat.WebServices;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The HTTP call the ticket tasks and the JSON uploads share: a GET, or a POST of json when it is
 * not null. Returns the reply body, the response code when it is not 200, or "error" when the
 * call fails.
 */
public class JsonRequest {
    public static final String TICKET_URL = "http://service.example/ComplaintServices.svc/";

    public static String call(String url, String json) {
        String content = "";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("Content-type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            if (json != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                Writer writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
                writer.write(json);
                writer.close();
            }
            if (connection.getResponseCode() == 200) {
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = br.readLine()) != null) {
                    content += line;
                }
                br.close();
                connection.disconnect();
            } else {
                content = String.valueOf(connection.getResponseCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            content = "error";
        }
        return content;
    }
}
