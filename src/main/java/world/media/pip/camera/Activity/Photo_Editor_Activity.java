/*
 * Runs a photo editing screen: a picture from the gallery or the camera is decoded within bounds
 * derived from the screen size, rotated by its EXIF data, copied into a mutable bitmap, scaled,
 * and handed to a background task. The user adds asset and drawable stickers, styled text (font,
 * texture shader, colors, shadow) and blur through dialogs, whose listener classes call back into
 * the package-level methods here. pendingAction records what the save flow should do, and
 * onNextClicked reads it either to open frame selection for a result or to capture the editor,
 * trim its transparent edges, write a JPEG and open the share screen. Static fields carry the
 * current instance, the last capture and the frame-picker choice across calls.
 */
package world.media.pip.camera.Activity;

import android.provider.MediaStore;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import world.media.pip.camera.ColorPicker.ColorPickerDialog;
import world.media.pip.camera.R;
import world.media.pip.camera.StickerView.StickerView;
import world.media.pip.camera.Util.PanZoomViewDraw;
import world.media.pip.camera.Util.PhotoUtil;
import world.media.pip.camera.adapter.StickerAdapter;
import world.media.pip.camera.adapter.TextureAdapter;
import world.media.pip.camera.fbads.AdLoadingDialog;
import world.media.pip.camera.fbads.InterstitialAdDialog;
import world.media.pip.camera.text.FontAdapter;
import world.media.pip.camera.text.FontFactory;
import world.media.pip.camera.text.GradientFactory;
import world.media.pip.camera.model.FrameInfo;
import world.media.pip.camera.font.FontInfo;
import world.media.pip.camera.helper.ImageHelper;
import world.media.pip.camera.imaging.BitmapUtils;
import world.media.pip.camera.imaging.BlurProcessor;
import world.media.pip.camera.listener.FontSelectionCallback;
import world.media.pip.camera.listener.ImageSelectionCallback;
import world.media.pip.camera.mytouch.HorizontalListView;
import world.media.pip.camera.sticker.ActionCallback;
import world.media.pip.camera.sticker.StickerImageView;

public class Photo_Editor_Activity extends Activity implements  ImageSelectionCallback, FontSelectionCallback {
    /**
     * Static reference assigned in onCreate, so it points at the most recently created editor.
     */
    public static Photo_Editor_Activity instance;

    Uri imageUri;
    int imageWidth;
    int imageHeight;
    /**
     * Static; holds the last editor capture from the share branch of onNextClicked, and is null
     * when that capture was fully transparent.
     */
    public static Bitmap shareBitmap;
    FrameLayout editorLayout;
    Bitmap sourceBitmap;
    Bitmap editedBitmap;
    DisplayMetrics displayMetrics;
    ImageView backImage = null;
    public static int mode = 3;
    /**
     * Static, so the value set by a frame-picker result also applies to later camera and gallery
     * results and to new instances in the same process. While it is false, those results decode
     * the photo but start no background task.
     */
    static boolean fromAsset = true;
    private InterstitialAd interstitialAd;
    /**
     * Static; set from the "position" extra of a frame-picker result (default 0) just before the
     * background task starts.
     */
    static int assetPosition;
    int quality = 80;
    ImageView mobyImage;
    PanZoomViewDraw maskImage = null;
    Bitmap maskBitmap;
    Bitmap frameBitmap;
    /**
     * Camera photo location chosen in onCreate; it is decoded again for request code 3, and in
     * onCreate when no gallery Uri is present.
     */
    public File tempPhotoFile;
    ImageView stickerButton;
    int screenHeight;
    int screenWidth;
    FrameLayout.LayoutParams layoutParams;
    /**
     * Every StickerView added by addSticker, in order of addition.
     */
    ArrayList stickerViews = new ArrayList<>();
    public static final int PHOTO_PIP = 0;
    public static final int PHOTO_SHARE = 1;
    /**
     * Kept distinct from codes 3 and 4, which onActivityResult treats as the camera file and the
     * returned gallery Uri.
     */
    private static final int REQUEST_PIP_PHOTO = 5;
    File appFolder;
    /**
     * Holds PHOTO_PIP or PHOTO_SHARE, and defaults to 0, which is PHOTO_PIP; onNextClicked does
     * nothing for any other value.
     */
    int pendingAction;
    private ActionCallback operationListener = new EditorActionListener(this);
    private ImageView blurButton;
    ProgressDialog progressDialog;
    int blurRadius;
    public String defaultText;
    ImageView framesButton;
    ImageView saveButton;
    ImageView galleryButton;

    ImageView backButton;

    ArrayList stickerResources = new ArrayList<>();
    /**
     * Ids given to asset stickers by addStickerFromAsset, one entry per sticker added.
     */
    ArrayList stickerIds = new ArrayList<>();
    ArrayList stickerAssetPaths;
    StickerImageView stickerImageView;
    private int randomId;
    /**
     * The single sticker in edit mode. selectSticker replaces it, while clearStickerSelection
     * switches it off but keeps the reference.
     */
    StickerView currentSticker;
    Dialog textDialog;
    Dialog stickerDialog;
    Dialog textureDialog;
    public TextView previewText;
    public EditText textEditText;
    public ImageView dialogImage;
    public LinearLayout settingsLayout;
    public ImageView textBackColorButton;
    public Shader shader;
    public Random random = new Random();
    public TextView doneText;
    public Bitmap stickerBitmap;

    public SeekBar textSizeBar;
    public SeekBar shadowPositionBar;
    public SeekBar shadowRadiusBar;
    StickerAdapter stickerAdapter;

    /**
     * -1 is the color int with every channel at 255, which is opaque white; both color pickers
     * start from it.
     */
    int pickerColor = -1;
    public ImageView colorPickButton;
    public HorizontalListView textureList;
    public ImageView confirmButton;

    public ArrayList assetPaths;
    ImageView textButton;
    public TextureAdapter textureAdapter;
    FontAdapter fontAdapter;
    public ArrayList fontList;
    RecyclerView fontRecycler;
    BlurProcessor blurProcessor;
    Bitmap cachedBlurBitmap;
    SeekBar blurSeekBar;
    public FontInfo fontInfo;
    ImageHelper imageHelper;
    InterstitialAdDialog adDialog;
    public int viewWidth;
    public int viewHeight;
    public GradientFactory gradientFactory;
    FrameInfo frameInfo;
    int stickerResId;
    public LinearLayout editLayerLayout;
    public FrameLayout textFrameLayout;
    public ImageView closeButton;
    public ImageView shadowColorButton;
    public RadioGroup radioGroup;
    public ImageView editTextButton;
    String logTag = "PIP_photo_Activity";

    int textHeight;


    String defaultColorHex="#000000";
    int shadowColor = Color.parseColor(defaultColorHex);
    /**
     * These starting values match the shadow seek bars set up in setupTextDialog: offset progress
     * 5 of 10 and radius progress 2 of 10.
     */
    int shadowDx=5, shadowDy=5, shadowRadius=2;

    public int fontSize=30;
    public String enteredText;


    /**
     * Blurs on RenderScript into a new ARGB_8888 bitmap of the same size, leaving the input
     * untouched. The radius is clamped into (0, 25], the range ScriptIntrinsicBlur accepts, so 0
     * or below becomes 0.1 and 40 becomes 25. A RenderScript context is created and destroyed on
     * each call, which is why the output is copied out of its allocation before destroy.
     */
    @TargetApi(17)
    final Bitmap blurBitmap(Bitmap bitmap, float radius) {
        if (radius <= 0.0f) {
            radius = 0.1f;
        } else if (radius > 25.0f) {
            radius = 25.0f;
        }
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(this);
        Allocation inputAlloc = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation outputAlloc = Allocation.createFromBitmap(renderScript, outputBitmap);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blurScript.setInput(inputAlloc);
        blurScript.setRadius(radius);
        blurScript.forEach(outputAlloc);
        outputAlloc.copyTo(outputBitmap);
        renderScript.destroy();
        return outputBitmap;
    }

    /**
     * Draws the view at its current size into a new bitmap, then trims it. The view must already
     * be laid out, because Bitmap.createBitmap rejects a width or height of 0. The result is null
     * when every drawn pixel is transparent.
     */
    Bitmap captureView(View view) {
        Bitmap captureBmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(captureBmp));
        return trimTransparentBorder(captureBmp);
    }

        /**
         * Rebuilds assetPaths from scratch on each call, as "folder/name" strings that
         * AssetManager.open accepts. If listing fails or returns null, the list stays empty, so
         * the adapter built from it shows no items.
         */
        private void listAssetPaths(String folderNameInAssets) {
            this.assetPaths = new ArrayList();
            try {
                String[] list = getResources().getAssets().list(folderNameInAssets);
                if (list != null) {
                    for (int i = 0; i < list.length; i++) {
                        this.assetPaths.add(folderNameInAssets + "/" + list[i]);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    /**
     * Keeps at most one sticker in edit mode: the previous one is switched off before the new one
     * is switched on, which also works when both are the same view.
     */
    void selectSticker(StickerView stickerView) {
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
        this.currentSticker = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Names the JPEG after the current time to the second, so two saves within the same second
     * write to the same file name. It also records PrefsHelper.currentPath, which the share step
     * reads next. False when the bitmap is null or the write fails.
     */
    private boolean saveImageToCache(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        File sdcardPath = Environment.getExternalStorageDirectory();
        // The pattern yields eight date digits, an underscore and six time digits, followed by
        // ".jpeg", placed in appFolder.
        File file = new File(this.appFolder, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg");
        String uri = "file://" + sdcardPath.getAbsolutePath() + "/" + PrefsHelper.appName + "/" + file.getName();
        PrefsHelper.currentPath = sdcardPath.getAbsolutePath() + "/" + PrefsHelper.appName + "/" + file.getName();
        Log.d("cache uri=", uri);
        // Compresses at quality 100. The try block closes the stream whether compress succeeds or
        // not, and a null bitmap throws inside the try and lands in the catch.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                return false;
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Reached only after a successful write, so the media scanner indexes only complete files
        // and the picture shows up in gallery apps.
        getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * Adds an asset image as a StickerImageView on top of the editor. If the asset cannot be
     * opened, the stack trace is printed and the view is still added, without a bitmap.
     */
    private void addStickerFromAsset(final int position) {
       stickerImageView = new StickerImageView(this, operationListener);
        try (InputStream in = getAssets().open(String.valueOf(stickerAssetPaths.get(position)))) {
            stickerImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        randomId = new Random().nextInt();
        // keep the view id positive
        if (this.randomId < 0) {
            // Subtracting twice the value negates it: -7 minus -14 gives 7.
            this.randomId -= this.randomId * 2;
        }
        stickerImageView.setId(randomId);
        stickerIds.add(randomId);
        stickerImageView.setOnClickListener(new ShowControlsClickListener(this));
        editorLayout.addView(stickerImageView);
    }
    /**
     * Sets the texture as the paint shader of previewText, tiling it in both directions across the
     * glyphs. The layer type is switched to software first, and each call replaces the previous
     * shader.
     */
    void applyTextureShader(Bitmap textureBitmap) {
        BitmapShader shader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        previewText.getPaint().setShader(shader);
    }

    /**
     * Takes the current sticker out of edit mode but keeps the reference, so a later selectSticker
     * still switches it off. prepareShare calls this before the editor is captured.
     */
    final void clearStickerSelection() {
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
    }

    /**
     * Loads the banner and creates and loads the interstitial once here. After an interstitial has
     * been shown, reloadAdRequest must load a new one before isLoaded reports true again.
     */
    private void initAds() {
        ((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.setAdListener(new AdCloseListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }



    /**
     * Shows the ad only when loading has finished; otherwise the call does nothing.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Creates a new LoadFrameTask on each call, since an AsyncTask instance can execute only once.
     * Each call starts another task even if an earlier one is still running.
     */
    @SuppressLint("StaticFieldLeak")
    private void startBackgroundTask() {
        new LoadFrameTask(this).execute();
    }

    /**
     * Must run after setContentView, because every lookup here reads the activity layout. The two
     * dialogs are built last and inflate their own layouts.
     */
    private void bindViews() {
        editorLayout = (FrameLayout) findViewById(R.id.flEditor);
        mobyImage = (ImageView) findViewById(R.id.iv_mobyImage);
        maskImage = (PanZoomViewDraw) findViewById(R.id.ivMaskImage);
        backImage = (ImageView) findViewById(R.id.ivBackImage);
        galleryButton = (ImageView) findViewById(R.id.btngeallery);
        saveButton = (ImageView) findViewById(R.id.btnSave);
        framesButton = (ImageView) findViewById(R.id.btnFrames);
        galleryButton.setOnClickListener(new PhotoGalleryClickListener(this));
        saveButton.setOnClickListener(new PhotoSaveClickListener(this));
        framesButton.setOnClickListener(new PhotoFramesClickListener(this));
        backButton = (ImageView) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new BackPressClickListener(this));
        stickerButton = (ImageView) findViewById(R.id.sticker);
        stickerButton.setOnClickListener(new PhotoStickerClickListener(this));
        blurButton = (ImageView) findViewById(R.id.btn_bulr);
        blurButton.setOnClickListener(new ShowPanelClickListener(this));
        textButton = (ImageView) findViewById(R.id.text);
        textButton.setOnClickListener(new ShowDialogClickListener(this));

        blurSeekBar = (SeekBar) findViewById(R.id.blurseekBar);
        blurSeekBar.setOnSeekBarChangeListener(new EditorSeekListener(this));
        setupTextDialog();
        setupStickerDialog();
    }

    final void prepareShare() {
        clearStickerSelection();
        // onNextClicked takes the share branch.
        pendingAction = PHOTO_SHARE;
        // pendingAction is set before the dialog appears, so whatever runs once the dialog ends
        // finds the share value.
        showLoadingAd();
    }

    /**
     * Builds the text dialog in this order: views, listeners, shadow defaults, texture strip, font
     * strip. listAssetPaths must run before the TextureAdapter is created and loadFontList before
     * the FontAdapter, because each adapter receives the list those calls fill.
     */
    private void setupTextDialog() {
        textDialog = new Dialog(this);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textDialog.setCanceledOnTouchOutside(false);
        textDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.textcustom_dailog, null));
        textDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        textEditText = (EditText) textDialog.findViewById(R.id.ET_text);
        editLayerLayout = (LinearLayout) textDialog.findViewById(R.id.ll_Editlayer);
        doneText = (TextView) textDialog.findViewById(R.id.ed_done);
        previewText = (TextView) textDialog.findViewById(R.id.TV_Text);
        closeButton = (ImageView) textDialog.findViewById(R.id.dailog_close);

        colorPickButton = (ImageView) textDialog.findViewById(R.id.colorpic);
            textBackColorButton = (ImageView) textDialog.findViewById(R.id.text_back_color);
            editTextButton = (ImageView) textDialog.findViewById(R.id.edittxt);
            confirmButton = (ImageView) textDialog.findViewById(R.id.btn);
            radioGroup = (RadioGroup) textDialog.findViewById(R.id.rg);
            textFrameLayout = (FrameLayout) textDialog.findViewById(R.id.FLText);
            settingsLayout = (LinearLayout) textDialog.findViewById(R.id.setdata);
            dialogImage = (ImageView) textDialog.findViewById(R.id.imageView1);
            //make close button invisible
             closeButton.setVisibility(View.GONE);



        doneText.setOnClickListener(new TextDoneClickListener(this));
        closeButton.setOnClickListener(new SaveImageClickListener(this));
        colorPickButton.setOnClickListener(new TextColorClickListener(this));
        textBackColorButton.setOnClickListener(new TextBackgroundClickListener(this));
      editTextButton.setOnClickListener(new PhotoShowEditPanelListener(this));


        shadowColorButton = (ImageView) textDialog.findViewById(R.id.colorshadow);
        shadowPositionBar = (SeekBar) textDialog.findViewById(R.id.shadowpostion);
        shadowRadiusBar = (SeekBar) textDialog.findViewById(R.id.shadowradius);
        textureList = (HorizontalListView) textDialog.findViewById(R.id.hlvTexture);

    // for shadow
        shadowPositionBar.setMax(10);
        // Progress 5 and 2 line up with shadowDx and shadowRadius, so the bars start where the
        // preview shadow starts.
        shadowPositionBar.setProgress(5);
        shadowRadiusBar.setMax(10);
        shadowRadiusBar.setProgress(2);
        previewText.setShadowLayer(shadowRadius, shadowDx, shadowDx, shadowColor);

        shadowPositionBar.setOnSeekBarChangeListener(new ShadowOffsetSeekListener(this));
        shadowRadiusBar.setOnSeekBarChangeListener(new ShadowBlurSeekListener(this));

        shadowColorButton.setOnClickListener(new ColorPickClickListener(this));

        listAssetPaths("textture");
        textureAdapter = new TextureAdapter(assetPaths, this);
        textureList.setAdapter(textureAdapter);
        textureList.setVisibility(View.VISIBLE);
        textureList.setOnItemClickListener(new TextureItemClickListener(this));
        loadFontList();
        fontRecycler = (RecyclerView) textDialog.findViewById(R.id.hlvfont);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        fontRecycler.setLayoutManager(layoutManager);
        fontRecycler.setItemAnimator(new DefaultItemAnimator());
        fontAdapter = new FontAdapter(this, fontList, this);
        fontRecycler.setAdapter(fontAdapter);
        // Read after inflation and before any edit, so it keeps the preview text that comes from
        // the layout.
        defaultText = previewText.getText().toString();
        textSizeBar = (SeekBar) textDialog.findViewById(R.id.size);

        // The size bar runs from 0 to 100 and starts at 70.
        textSizeBar.setMax(100);
        textSizeBar.setProgress(70);
        textSizeBar.setOnSeekBarChangeListener(new PhotoTextSizeSeekListener(this));
        confirmButton.setOnClickListener(new DismissColorDialogClickListener(this));
        dialogImage.setOnClickListener(new RandomShaderClickListener(this));
    }

    /**
     * Stores and shows the typed text, then empties the field so the next entry starts blank;
     * enteredText keeps the last value after the field is cleared.
     */
    final void applyTextInput() {
        enteredText = textEditText.getText().toString();
        previewText.setText(textEditText.getText().toString());
        textEditText.getText().clear();

    }

    /**
     * Both pickers open at pickerColor. Which property a choice changes depends only on the
     * listener passed in.
     */
    final void showBackgroundColorPicker() {
        new ColorPickerDialog(this, pickerColor, true, new TextBackgroundColorListener(this)).show();
    }

    final void showTextColorPicker() {
        new ColorPickerDialog(this, pickerColor, true, new PhotoTextColorListener(this)).show();
    }

    /**
     * stickerBitmap must be set before this call. The view fills the whole editor and is made
     * the one sticker in edit mode.
     */
    final void addSticker() {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(stickerBitmap);
        stickerView.setOperationListener(new StickerEditListener(this, stickerView));
        editorLayout.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        stickerViews.add(stickerView);
        selectSticker(stickerView);
    }

    /**
     * Loads twenty fonts in a fixed order. Font 16 is not loaded, so index 16 holds font 17 and
     * index 19 holds font 20, and onFontSelected relies on this same order.
     */
    private void loadFontList(){
       fontList = new ArrayList();
        fontList.add(FontFactory.loadFont0(getApplicationContext()));
        fontList.add(FontFactory.loadFont1(getApplicationContext()));
        fontList.add(FontFactory.loadFont2(getApplicationContext()));
        fontList.add(FontFactory.loadFont3(getApplicationContext()));
        fontList.add(FontFactory.loadFont4(getApplicationContext()));
        fontList.add(FontFactory.loadFont5(getApplicationContext()));
        fontList.add(FontFactory.loadFont6(getApplicationContext()));
        fontList.add(FontFactory.loadFont7(getApplicationContext()));
        fontList.add(FontFactory.loadFont8(getApplicationContext()));
        fontList.add(FontFactory.loadFont9(getApplicationContext()));
        fontList.add(FontFactory.loadFont10(getApplicationContext()));
        fontList.add(FontFactory.loadFont11(getApplicationContext()));
        fontList.add(FontFactory.loadFont12(getApplicationContext()));
        fontList.add(FontFactory.loadFont13(getApplicationContext()));
        fontList.add(FontFactory.loadFont14(getApplicationContext()));
        fontList.add(FontFactory.loadFont15(getApplicationContext()));
        fontList.add(FontFactory.loadFont17(getApplicationContext()));
        fontList.add(FontFactory.loadFont18(getApplicationContext()));
        fontList.add(FontFactory.loadFont19(getApplicationContext()));
        fontList.add(FontFactory.loadFont20(getApplicationContext()));

    }

    /**
     * Fills stickerResources before the adapter is built from it. Each call appends the 67
     * drawable ids again, and bindViews calls it once.
     */
    private void setupStickerDialog() {
        loadStickerResources();
        stickerDialog = new Dialog(this, R.style.MyDialog);
        stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        stickerDialog.setCanceledOnTouchOutside(false);
        stickerDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.sticker_dialog, null));
        stickerDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        stickerAdapter = new StickerAdapter(this, stickerResources);
        ((ImageView) stickerDialog.findViewById(R.id.ic_close)).setOnClickListener(new DismissPopupClickListener(this));
        GridView stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
        stickerGrid.setAdapter(stickerAdapter);
        stickerGrid.setOnItemClickListener(new PhotoStickerItemClickListener(this));
    }

    /**
     * Sixty-seven drawable ids, qot2 through qot68, in display order.
     */
    private void loadStickerResources() {
        stickerResources.add(Integer.valueOf(R.drawable.qot2));
        stickerResources.add(Integer.valueOf(R.drawable.qot3));
        stickerResources.add(Integer.valueOf(R.drawable.qot4));
        stickerResources.add(Integer.valueOf(R.drawable.qot5));
        stickerResources.add(Integer.valueOf(R.drawable.qot6));
        stickerResources.add(Integer.valueOf(R.drawable.qot7));
        stickerResources.add(Integer.valueOf(R.drawable.qot8));
        stickerResources.add(Integer.valueOf(R.drawable.qot9));
        stickerResources.add(Integer.valueOf(R.drawable.qot10));
        stickerResources.add(Integer.valueOf(R.drawable.qot11));
        stickerResources.add(Integer.valueOf(R.drawable.qot12));
        stickerResources.add(Integer.valueOf(R.drawable.qot13));
        stickerResources.add(Integer.valueOf(R.drawable.qot14));
        stickerResources.add(Integer.valueOf(R.drawable.qot15));
        stickerResources.add(Integer.valueOf(R.drawable.qot16));
        stickerResources.add(Integer.valueOf(R.drawable.qot17));
        stickerResources.add(Integer.valueOf(R.drawable.qot18));
        stickerResources.add(Integer.valueOf(R.drawable.qot19));
        stickerResources.add(Integer.valueOf(R.drawable.qot20));
        stickerResources.add(Integer.valueOf(R.drawable.qot21));
        stickerResources.add(Integer.valueOf(R.drawable.qot22));
        stickerResources.add(Integer.valueOf(R.drawable.qot23));
        stickerResources.add(Integer.valueOf(R.drawable.qot24));
        stickerResources.add(Integer.valueOf(R.drawable.qot25));
        stickerResources.add(Integer.valueOf(R.drawable.qot26));
        stickerResources.add(Integer.valueOf(R.drawable.qot27));
        stickerResources.add(Integer.valueOf(R.drawable.qot28));
        stickerResources.add(Integer.valueOf(R.drawable.qot29));
        stickerResources.add(Integer.valueOf(R.drawable.qot30));
        stickerResources.add(Integer.valueOf(R.drawable.qot31));
        stickerResources.add(Integer.valueOf(R.drawable.qot32));
        stickerResources.add(Integer.valueOf(R.drawable.qot33));
        stickerResources.add(Integer.valueOf(R.drawable.qot34));
        stickerResources.add(Integer.valueOf(R.drawable.qot35));
        stickerResources.add(Integer.valueOf(R.drawable.qot36));
        stickerResources.add(Integer.valueOf(R.drawable.qot37));
        stickerResources.add(Integer.valueOf(R.drawable.qot38));
        stickerResources.add(Integer.valueOf(R.drawable.qot39));
        stickerResources.add(Integer.valueOf(R.drawable.qot40));
        stickerResources.add(Integer.valueOf(R.drawable.qot41));
        stickerResources.add(Integer.valueOf(R.drawable.qot42));
        stickerResources.add(Integer.valueOf(R.drawable.qot43));
        stickerResources.add(Integer.valueOf(R.drawable.qot44));
        stickerResources.add(Integer.valueOf(R.drawable.qot45));
        stickerResources.add(Integer.valueOf(R.drawable.qot46));
        stickerResources.add(Integer.valueOf(R.drawable.qot47));
        stickerResources.add(Integer.valueOf(R.drawable.qot48));
        stickerResources.add(Integer.valueOf(R.drawable.qot49));
        stickerResources.add(Integer.valueOf(R.drawable.qot50));
        stickerResources.add(Integer.valueOf(R.drawable.qot51));
        stickerResources.add(Integer.valueOf(R.drawable.qot52));
        stickerResources.add(Integer.valueOf(R.drawable.qot53));
        stickerResources.add(Integer.valueOf(R.drawable.qot54));
        stickerResources.add(Integer.valueOf(R.drawable.qot55));
        stickerResources.add(Integer.valueOf(R.drawable.qot56));
        stickerResources.add(Integer.valueOf(R.drawable.qot57));
        stickerResources.add(Integer.valueOf(R.drawable.qot58));
        stickerResources.add(Integer.valueOf(R.drawable.qot59));
        stickerResources.add(Integer.valueOf(R.drawable.qot60));
        stickerResources.add(Integer.valueOf(R.drawable.qot61));
        stickerResources.add(Integer.valueOf(R.drawable.qot62));
        stickerResources.add(Integer.valueOf(R.drawable.qot63));
        stickerResources.add(Integer.valueOf(R.drawable.qot64));
        stickerResources.add(Integer.valueOf(R.drawable.qot65));
        stickerResources.add(Integer.valueOf(R.drawable.qot66));
        stickerResources.add(Integer.valueOf(R.drawable.qot67));
        stickerResources.add(Integer.valueOf(R.drawable.qot68));
    }

    /**
     * PHOTO_PIP opens the frame picker with request code REQUEST_PIP_PHOTO, and its answer arrives
     * in onActivityResult. PHOTO_SHARE captures and saves the editor, opens the share screen, then
     * tries the interstitial.
     */
    final void onNextClicked() {
        switch (pendingAction) {
            case PHOTO_PIP:
                Intent pipIntent = new Intent(getApplicationContext(), Select_PIP_Acivity.class);
                startActivityForResult(pipIntent, REQUEST_PIP_PHOTO);
                return;
            case PHOTO_SHARE:
                // captureView can return null for a fully transparent editor; then, as when the
                // write fails, nothing is saved and no share screen opens.
                shareBitmap = captureView(editorLayout);
                if (!saveImageToCache(shareBitmap)) {
                    Toast.makeText(this, "Picture not saved", Toast.LENGTH_LONG).show();
                    return;
                }
                // The share screen gets PrefsHelper.currentPath, which the successful save just
                // above set, along with "isdelete" false.
                Intent shareIntent = new Intent(this, PhotoShareActivity.class);
                shareIntent.putExtra("path", PrefsHelper.currentPath);
                shareIntent.putExtra("isdelete", false);
                startActivity(shareIntent);
                // Called after the share activity has been started; when no ad has loaded yet,
                // nothing further happens.
                showInterstitialAd();
                return;
            default:
                return;
        }
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if it has none.
    Bitmap trimTransparentBorder(Bitmap bitmap) {
        // The bounds start inverted (left at width, right at -1, top at height, bottom at -1), so
        // the first visible pixel sets all four; if no pixel is visible they stay inverted and the
        // check below returns null. Example: a 4 by 3 bitmap with visible pixels only at (1,0) and
        // (2,2) gives left 1, right 2, top 0, bottom 2, a 2 by 3 crop.
        int bottom = -1;
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The top byte of the ARGB int is alpha, and any alpha above 0 counts as content,
                // however faint. The scan calls getPixel once per pixel, width times height calls
                // in all.
                if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }
        if (right < left || bottom < top) {
            return null;
        }
        // Adds one because right and bottom are inclusive indexes.
        return Bitmap.createBitmap(bitmap, left, top, (right - left) + 1, (bottom - top) + 1);
    }

    /**
     * Reads the DATA column of the first row. A null cursor, a missing column or an empty
     * result all throw, which is why every caller wraps this in try/catch.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null)) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
    }

    /**
     * Loads a fresh interstitial after one has been used, so showInterstitialAd can find an ad
     * loaded again.
     */
    protected void reloadAdRequest() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onImageSelected(int position) {
        addStickerFromAsset(position);
    }

    /**
     * Blurs sourceBitmap at radius 40 through BlurProcessor. The cached field is cleared first, so
     * each call builds a new processor and a new blurred bitmap.
     */
    public Bitmap getBlurredBackground() {
        cachedBlurBitmap = null;
        if (cachedBlurBitmap == null) {
           blurProcessor = new BlurProcessor(this);
            cachedBlurBitmap = blurProcessor.blur(sourceBitmap,40);
        }

        return cachedBlurBitmap;
    }



    /**
     * Positions 0 to 15 load the font with the same number, and positions 16 to 19 load fonts 17
     * to 20, matching loadFontList. Any other position leaves the typeface unchanged, and each
     * call loads the typeface again through FontFactory.
     */
    @Override
    public void onFontSelected(int position) {
       if(position==0){
           previewText.setTypeface(FontFactory.loadFont0(this));
       }
        else if(position==1){
           previewText.setTypeface(FontFactory.loadFont1(this));
       }
        else if(position==2){
           previewText.setTypeface(FontFactory.loadFont2(this));
       }
        else if(position==3){
           previewText.setTypeface(FontFactory.loadFont3(this));
       }
        else if(position==4){
           previewText.setTypeface(FontFactory.loadFont4(this));
       }
        else if(position==5){
           previewText.setTypeface(FontFactory.loadFont5(this));
       }
        else if(position==6){
           previewText.setTypeface(FontFactory.loadFont6(this));
       }
        else if(position==7){
           previewText.setTypeface(FontFactory.loadFont7(this));
       }
        else if(position==8){
           previewText.setTypeface(FontFactory.loadFont8(this));
       }
        else if(position==9){
           previewText.setTypeface(FontFactory.loadFont9(this));
       }
        else if(position==10){
           previewText.setTypeface(FontFactory.loadFont10(this));
       }
        else if(position==11){
           previewText.setTypeface(FontFactory.loadFont11(this));
       }
        else if(position==12){
           previewText.setTypeface(FontFactory.loadFont12(this));
       }
        else if(position==13){
           previewText.setTypeface(FontFactory.loadFont13(this));
       }
        else if(position==14){
           previewText.setTypeface(FontFactory.loadFont14(this));
       }
        else if(position==15){
           previewText.setTypeface(FontFactory.loadFont15(this));
       }
        else if(position==16){
           previewText.setTypeface(FontFactory.loadFont17(this));
       }
        else if(position==17){
           previewText.setTypeface(FontFactory.loadFont18(this));
       }
        else if(position==18){
           previewText.setTypeface(FontFactory.loadFont19(this));
       }
        else if(position==19){
           previewText.setTypeface(FontFactory.loadFont20(this));
       }

    }

    /**
     * Offers Camera, then Gallery; the same array goes to the listener so a clicked index maps to
     * these labels in order. onActivityResult handles request code 3 by reading tempPhotoFile and
     * request code 4 by reading the returned Uri.
     */
    public void showImageSourceDialog() {
        final CharSequence[] options = {"Camera", "Gallery"};
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Choose Image");
        dialogBuilder.setItems(options, new ImageSourceListener(this, options));
        dialogBuilder.show();
    }

    /**
     * Shows the shared ad dialog with a "Please wait..." loading dialog, and HideAdDialogRunnable
     * closes it after 600 ms. The frames dismiss listener set here replaces any listener set by an
     * earlier call.
     */
    public void showAdThenShare() {
        AdLoadingDialog loadingDialog = new AdLoadingDialog(this);
        loadingDialog.setMessage("Please wait...");
        adDialog.setLoadingDialog(loadingDialog);
        adDialog.setCancelable(false);
        adDialog.setOnDismissListener(new PhotoFramesDismissListener(this));
        adDialog.show();

        new Handler().postDelayed(new HideAdDialogRunnable(this), 600L);
    }

    public void hideAdDialog() {
        adDialog.dismiss();
    }

    /**
     * Uses the same dialog as showAdThenShare, but with a 1000 ms delay and the save dismiss
     * listener. Because both methods share adDialog, the listener from the latest call decides
     * what follows the dismissal.
     */
    public void showLoadingAd() {

        adDialog.setLoadingDialog(new AdLoadingDialog(this));
        adDialog.setCancelable(false);
        adDialog.setOnDismissListener(new PhotoSaveDismissListener(this));
        adDialog.show();
        new Handler().postDelayed(new PhotoSaveRunnable(this), 1000L);
    }

    public void hideLoadingAd() {
        adDialog.dismiss();
    }


    /**
     * Request 5 only records fromAsset and assetPosition and starts the task. Requests 3 and 4
     * rebuild editedBitmap and sourceBitmap from the camera file or from the returned Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Cancelled or failed results are ignored for every request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PIP_PHOTO:
                    if (resultData != null) {

                        // A missing extra reads as false. That also stops later camera and gallery
                        // results from starting the task, until a result sets it true again.
                        fromAsset = resultData.getBooleanExtra("fromAsset", false);
                        if (fromAsset) {
                            assetPosition = resultData.getIntExtra("position", 0);
                            startBackgroundTask();
                        }
                    }
                    break;
                case 3:
                    // Decodes within imageWidth by imageHeight, then applies the EXIF rotation.
                    // When the outcome is null, sourceBitmap keeps its previous value.
                    editedBitmap = BitmapUtils.decodeFile(tempPhotoFile, imageWidth, imageHeight);
                    editedBitmap = BitmapUtils.rotateByFileExif(tempPhotoFile, editedBitmap);
                    if (editedBitmap != null) {
                        // The copy gives a mutable ARGB_8888 bitmap that a Canvas can draw on;
                        // scaleBitmap then fits it to the computed size.
                        editedBitmap = editedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        sourceBitmap = BitmapUtils.scaleBitmap(editedBitmap, imageWidth, imageHeight);
                        if (fromAsset) {
                            startBackgroundTask();
                        }
                    }
                    break;
                case 4:
                    imageUri = resultData.getData();
                    try {
                        // getRealPathFromUri throws for a null or empty cursor; the catch prints
                        // the trace and stops handling this result.
                        editedBitmap = BitmapUtils.decodeFile(new File(getRealPathFromUri(imageUri)), imageWidth, imageHeight);
                        editedBitmap = BitmapUtils.rotateByUriExif(getApplicationContext(), imageUri, editedBitmap);
                        if (editedBitmap != null) {
                            editedBitmap = editedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            sourceBitmap = BitmapUtils.scaleBitmap(editedBitmap, imageWidth, imageHeight);
                            if (fromAsset) {
                                startBackgroundTask();
                            }
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                default:
                    break;
            }
        }
    }


    @Override
    @SuppressLint({"WrongConstant"})
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        // Assigned right after the layout is set, before ads, dialogs and listeners are created.
        instance = this;
        initAds();
        // Created before bindViews, because showLoadingAd and showAdThenShare use it once the
        // buttons are wired.
        adDialog = new InterstitialAdDialog(this);
        ((LinearLayout) findViewById(R.id.adsize)).setVisibility(View.GONE);
        bindViews();
        displayMetrics = new DisplayMetrics();
        // This is the folder saveImageToCache writes into. mkdirs also creates missing parents,
        // and its result is not checked.
        appFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + PrefsHelper.appTitle);
        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }
        // Without mounted external storage, the temp photo goes to internal app storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // The base size is 1000 by 706 for a 720 by 1280 reference screen, with width scaled by
        // screen height and height by screen width. On a 1080 by 1920 screen, 1000*1920/1280 gives
        // 1500 and 706*1080/720 gives 1059; integer division truncates.
        imageWidth = 1000;
        imageHeight = 706;

        imageWidth = (imageWidth * screenHeight) / 1280;
        imageHeight = (imageHeight * screenWidth) / 720;

        // A gallery Uri in PhotoUtil takes priority; otherwise the camera file is read. Unlike
        // onActivityResult, both branches start the background task whatever fromAsset holds.
        // Decoding errors are printed, and sourceBitmap then keeps its earlier value.
        if(PhotoUtil.photoUri!=null){
            imageUri= PhotoUtil.photoUri;
            try {
                editedBitmap = BitmapUtils.decodeFile(new File(getRealPathFromUri(imageUri)), imageWidth, imageHeight);
                editedBitmap = BitmapUtils.rotateByUriExif(getApplicationContext(), imageUri, editedBitmap);
                if (editedBitmap != null) {
                    editedBitmap = editedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    sourceBitmap = BitmapUtils.scaleBitmap(editedBitmap, imageWidth, imageHeight);
                    startBackgroundTask();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else {
            try {
                    editedBitmap = BitmapUtils.decodeFile(tempPhotoFile, imageWidth, imageHeight);
                    editedBitmap = BitmapUtils.rotateByFileExif(tempPhotoFile, editedBitmap);

                    if (editedBitmap != null) {
                        editedBitmap = editedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        sourceBitmap = BitmapUtils.scaleBitmap(editedBitmap, imageWidth, imageHeight);
                        startBackgroundTask();

                    }
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
    }


    @Override
    public void onDestroy() {

        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        System.gc();
        // Keep-screen-on is cleared both here and in onStop, so the screen can sleep once the
        // editor is no longer visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();


    }

}
