/*
 * Loads, prints, reads and updates key=value files with java.util.Properties, opening a fresh
 * stream on each call and closing it with try-with-resources. Failures are printed as stack
 * traces, not thrown. Callers then see an empty Properties, null or an unchanged file.
 */
package com.dorvivia.base.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;

@SuppressWarnings("unused")
public class PropertiesUtils {
    
    /**
     * Any failure, such as a missing file, gives an empty Properties, so an absent file and an
     * empty one look the same.
     */
    public static Properties getProperties(String path) {
        Properties pps = new Properties();
        try (InputStream in = new FileInputStream(new File(path))) {
            pps.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pps;
    }

    /**
     * 读取Properties的全部信息
     */
    public static void readProperties(String filePath) {
        Properties pps = new Properties();
        try (InputStream in = new BufferedInputStream(new FileInputStream(filePath))) {
            pps.load(in);
            // Keys loaded by Properties.load are strings, so the cast to String holds.
            Enumeration<?> en = pps.propertyNames(); //得到所有属性名
            while(en.hasMoreElements()) {
                String key = (String) en.nextElement();
                String property = pps.getProperty(key);
                System.out.println(key + "=" + property);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns null both when the key is absent and when the file cannot be read. The value is also
     * printed to standard output.
     */
    public static String readValue(String filePath, String key) {
         Properties pps = new Properties();
         try (InputStream in = new BufferedInputStream(new FileInputStream(filePath))) {
             pps.load(in);
             String value = pps.getProperty(key);
             System.out.println(key + "=" + value);
             return value;
         } catch (Exception e) {
        	 e.printStackTrace();
        	 return null;
         }
    }
    
    /**
     * Rewrites the whole file: all existing entries are loaded, the one key is set or replaced,
     * and everything is stored back. Comments and entry order in the file are therefore not kept.
     */
    public static void writeProperties(String filePath, String parameterName, String parameterValue) {
        Properties pps = new Properties();
        try {
            // The read stream is closed before the FileOutputStream opens, because opening that
            // stream truncates the file. A missing file fails here with FileNotFoundException, and
            // nothing is written.
            try (InputStream in = new FileInputStream(filePath)) {
                pps.load(in);
            }

            try (OutputStream out = new FileOutputStream(filePath)) {
                pps.setProperty(parameterName, parameterValue);
                // The header comment written into the file names the updated key.
                pps.store(out, "Update '" + parameterName + "' value");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
