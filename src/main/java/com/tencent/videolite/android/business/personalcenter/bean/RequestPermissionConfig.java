/*
 * Holds per-permission prompt text that Gson reads from JSON, with one entry each for camera,
 * microphone, photo album, push, read-only storage, location and storage. Each entry is a small
 * title/text pair. The outer fields are public, so Gson fills them by reflection and callers may
 * use the fields directly or the getters. An entry absent from the JSON stays null, so check it
 * before reading its title.
 */
package com.tencent.videolite.android.business.personalcenter.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestPermissionConfig implements Serializable {

    public CameraPermission camera;

    public CameraPermission getCamera() {
        return camera;
    }

    public void setCamera(CameraPermission camera) {
        this.camera = camera;
    }

    public MicrophonePermission microphone;


    public MicrophonePermission getMicrophone() {
        return microphone;
    }

    public void setMicrophone(MicrophonePermission microphone) {
        this.microphone = microphone;
    }

    /**
     * The JSON key is "photo_album", not the field name, so renaming the field keeps parsing
     * intact but editing the annotation does not.
     */
    @SerializedName("photo_album")
    public PhotoAlbumPermission photoAlbum;

    public PhotoAlbumPermission getPhotoAlbum() {
        return photoAlbum;
    }

    public void setPhotoAlbum(PhotoAlbumPermission photoAlbum) {
        this.photoAlbum = photoAlbum;
    }

    public PushPermission push;

    public PushPermission getPush() {
        return push;
    }

    public void setPush(PushPermission push) {
        this.push = push;
    }

    /**
     * Read from the JSON key "read_only"; it has no setter, so outside Gson it is assigned only
     * through the public field.
     */
    @SerializedName("read_only")
    public StoragePermission readStorage;

    public StoragePermission getReadStorage() {
        return readStorage;
    }

    /**
     * Location prompt text reuses the StoragePermission shape and, like readStorage, has only a
     * getter.
     */
    public StoragePermission gps;

    public StoragePermission getGps() {
        return gps;
    }

    public StoragePermission storage;

    public StoragePermission getStorage() {
        return storage;
    }

    public void setStorage(StoragePermission storage) {
        this.storage = storage;
    }


    /**
     * All five nested classes share this shape: title comes from "title", and subTitle from "text"
     * or else "subTitle".
     */
    public static class CameraPermission {

        public String title;
        /**
         * Gson accepts either key here; if one object carries both, the key processed last sets
         * the field.
         */
        @SerializedName(value = "text", alternate = {"subTitle"})
        public String subTitle;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        /**
         * Returns the same field as getSubTitle, so a value read from "text" is reachable under
         * either name.
         */
        public String getText() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }


    /**
     * Same fields, keys and alias as CameraPermission.
     */
    public static class MicrophonePermission {

        public String title;
        @SerializedName(value = "text", alternate = {"subTitle"})
        public String subTitle;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getText() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }


    /**
     * Same fields, keys and alias as CameraPermission.
     */
    public static class PhotoAlbumPermission {

        public String title;
        @SerializedName(value = "text", alternate = {"subTitle"})
        public String subTitle;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getText() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }


    /**
     * Same fields, keys and alias as CameraPermission.
     */
    public static class PushPermission {

        public String title;
        @SerializedName(value = "text", alternate = {"subTitle"})
        public String subTitle;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getText() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }


    /**
     * Same fields, keys and alias as CameraPermission.
     */
    public static class StoragePermission {

        public String title;
        @SerializedName(value = "text", alternate = {"subTitle"})
        public String subTitle;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getText() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }



}
