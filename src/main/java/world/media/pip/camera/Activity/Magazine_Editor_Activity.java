/*
 * Hosts a magazine-style photo editor: a picked photo becomes the background, stickers and styled
 * text are layered on top in a FrameLayout, and the whole editor is captured to a JPEG for
 * sharing. onCreate sets up ads and the shared ad dialog, then initViews wires the buttons and
 * builds the text and sticker dialogs, and finally the photo is decoded and handed to
 * LoadBitmapTask through loadBackground. Later picks arrive in onActivityResult under request
 * codes 3, 4 and 5, which refresh editedBitmap, previewBitmap and the static fromAsset and
 * assetPosition fields. Saving goes through enterSaveMode, which sets saveMode to 1 and shows the
 * ad dialog; handleDoneClick then branches on saveMode, either opening the item picker or
 * capturing, writing and sharing the image. State shared with other classes lives in the static
 * fields and in PrefsHelper.currentPath.
 */
package world.media.pip.camera.Activity;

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
import android.provider.MediaStore;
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

import world.media.pip.camera.R;
import world.media.pip.camera.StickerView.StickerView;
import world.media.pip.camera.Util.Magazine_PanZoomViewDraw;
import world.media.pip.camera.Util.PhotoUtil;
import world.media.pip.camera.adapter.StickerAdapter;
import world.media.pip.camera.adapter.TextureAdapter;
import world.media.pip.camera.imaging.BitmapUtils;
import world.media.pip.camera.bitmap.ImageTransformer;
import world.media.pip.camera.listener.FontSelectionCallback;
import world.media.pip.camera.listener.ImageSelectionCallback;
import world.media.pip.camera.text.FontAdapter;
import world.media.pip.camera.text.FontFactory;
import world.media.pip.camera.text.GradientFactory;
import world.media.pip.camera.model.FrameInfo;
import world.media.pip.camera.mytouch.HorizontalListView;
import world.media.pip.camera.sticker.ActionCallback;
import world.media.pip.camera.sticker.StickerImageView;

public class Magazine_Editor_Activity extends Activity implements ImageSelectionCallback, FontSelectionCallback {
    /**
     * Assigned in onCreate, so it points at the most recently created editor and stays set after
     * that editor is destroyed.
     */
    public static Magazine_Editor_Activity instance;
    /**
     * Set by handleDoneClick to the cropped capture of the editor; it is null when every captured
     * pixel was fully transparent.
     */
    public static Bitmap savedBitmap;
    public static int defaultShadowAlpha = 3;
    /**
     * Static, so the chosen item position survives from one editor instance to the next; it is
     * written only by a request 5 result.
     */
    static int assetPosition;
    /**
     * Starts true so that camera and gallery results (requests 3 and 4) call loadBackground; a
     * request 5 result without the extra sets it to false, and after that those results update the
     * bitmaps without reloading the background.
     */
    static boolean fromAsset = true;
    public Bitmap stickerBitmap;
    public ArrayList fontTypefaces;
    public HorizontalListView textureList;
    public ImageView textureTabImage;
    public LinearLayout editLayer;
    public File tempPhotoFile;
    public GradientFactory gradientFactory;
    public int selectedColor;
    public RadioGroup textStyleGroup;
    public int currentOperation;

    public ArrayList textureNames;

    public Shader textureShader;
    int viewWidth;
    int viewHeight;
    int stickerResId;
    public SeekBar shadowPositionBar;
    public SeekBar shadowRadiusBar;
    public SeekBar textSizeBar;
    public String enteredText;
    ArrayList assetStickerPaths;
    public EditText textInput;
    public FrameLayout textFrameLayout;
    public TextView textView;
    public ImageView textDoneButton;
    public ImageView colorPickButton;
    public ImageView shadowColorButton;
    public ImageView dialogCloseButton;
    public TextView textConfirmView;
    public ImageView editTextButton;
    public String textContent;
    public TextureAdapter textureAdapter;
    public LinearLayout settingsLayout;
    public ImageView textBackColorButton;
    int jpegQuality = 80;
    /**
     * -1 as an ARGB int is 0xFFFFFFFF, opaque white; it is the starting colour passed to both
     * colour pickers.
     */
    int pickerColor = -1;
    ImageView magazineImage = null;
    Magazine_PanZoomViewDraw backgroundView = null;
    DisplayMetrics displayMetrics;
    FrameLayout.LayoutParams editorLayoutParams;
    int displayWidth;
    int displayHeightRaw;
    ProgressDialog progressDialog;
    /**
     * Collects the random ids given to asset stickers by addStickerFromAsset, one entry per
     * sticker added.
     */
    ArrayList generatedViewIds = new ArrayList();
    StickerView activeSticker;
    FrameLayout editorLayout;
    ImageView galleryButton;
    File appCacheDir;
    int imageWidth;
    int imageHeight;
    ImageView saveButton;
    ImageView framesButton;
    ImageView optionImage;
    ImageView textButton;
    ImageView backButton;
    StickerImageView currentSticker;
    ImageView stickerButton;
    Bitmap editedBitmap;
    Bitmap previewBitmap;
    public Random random = new Random();
    /**
     * Every StickerView created by addSticker is appended here and never removed in this class.
     */
    ArrayList stickerViews = new ArrayList();
    StickerAdapter stickerDialogAdapter;

    FrameInfo frameInfo;

    Uri imageUri;
    Dialog textDialog;
    Dialog stickerDialog;
    Dialog chooserDialog;
    ImageTransformer imageTransformer;
    /**
     * Handed to each StickerImageView built from an asset, so all asset stickers report through
     * this one listener.
     */
    private ActionCallback stickerTouchListener = new EditorDoneListener(this);
    ArrayList stickerResourceIds = new ArrayList();
    private int generatedViewId;
    private InterstitialAd interstitialAd;
    String logTag = "PIP_photo_Activity";
    public int maxTextSize = 30;
    String shadowColorHex = "#000000";
    /**
     * A six-digit colour string parses with full alpha, so this is opaque black (0xFF000000).
     */
    int shadowColor = Color.parseColor(shadowColorHex);
    int shadowDx = 5;
    int shadowDy = 5;
    int shadowRadius = 2;
    /**
     * 0 sends handleDoneClick to the item picker; enterSaveMode switches it to 1, which makes
     * handleDoneClick save and share instead.
     */
    int saveMode;
    world.media.pip.camera.fbads.InterstitialAdDialog adDialog;
    int adLoadCount;
    Bitmap scaledBitmap;
    Bitmap cropBitmap;
    Bitmap overlayBitmap;
    FontAdapter fontAdapter;
    RecyclerView fontList;
    int screenHeight;

    /**
     * Returns a new ARGB_8888 bitmap of the same size holding a Gaussian blur of the input; the
     * input bitmap is only read. The radius is clamped into the range the blur intrinsic accepts,
     * above 0 and at most 25: a request of 40 becomes 25, and 0 or -3 becomes 0.1.
     */
    @TargetApi(17)
    private Bitmap blurBitmap(Bitmap bitmap, float radius) {
        if (radius <= 0) {
            radius = 0.1f;
        } else if (radius > 25.0f) {
            radius = 25.0f;
        }
        // The output must match the input's size, because the intrinsic maps each input pixel onto
        // the same output pixel.
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight()
                , Bitmap.Config.ARGB_8888);

        RenderScript renderScript = RenderScript.create(this);

        Allocation inputAlloc = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation outputAlloc = Allocation.createFromBitmap(renderScript, outputBitmap);

        // U8_4 is four unsigned bytes per pixel, which matches the ARGB_8888 layout of both
        // allocations.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        theIntrinsic.setInput(inputAlloc);
        theIntrinsic.setRadius(radius);
        theIntrinsic.forEach(outputAlloc);
        // The blur result sits in the allocation until it is copied back here; without this copy
        // outputBitmap would stay blank.
        outputAlloc.copyTo(outputBitmap);

        // Release RenderScript internal resources.
        renderScript.destroy();
        return outputBitmap;
    }

    Bitmap captureView(View view) {

        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap captureBmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(captureBmp);
        view.draw(canvas);
        // The result is trimmed to the bounding box of non-transparent pixels, and it is null when
        // the view drew nothing visible.
        return cropTransparent(captureBmp);
    }

    private void loadTextureNames(String folderNameInAssets) {
        // A fresh list replaces any earlier one, so if listing the assets throws, textureNames
        // ends up empty rather than stale.
        textureNames = new ArrayList();
        try {
            String[] textureFilenames = getResources().getAssets().list(folderNameInAssets);
            if (textureFilenames != null) {
                for (int i = 0; i < textureFilenames.length; i++) {
                    // Paths are relative to the assets root so they can be opened directly; a file
                    // a.png in folder textture is stored as textture/a.png.
                    textureNames.add(folderNameInAssets + "/" + textureFilenames[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    void setActiveSticker(StickerView view) {
        // Only one sticker is in edit at a time: the previous one is switched off before the new
        // one is switched on.
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        this.activeSticker = view;
        // view must be non-null; addSticker always passes the sticker it has just created.
        this.activeSticker.setInEdit(true);
    }

    /**
     * True once the JPEG is written; false when the bitmap is null or the write fails.
     */
    private boolean saveImageInCache(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        // myDir is only used to build the path reported in the uri and in PrefsHelper.currentPath;
        // the bytes are written under appCacheDir.
        File myDir = Environment.getExternalStorageDirectory(); //Get the  Directory path

        // The name is the current local time as four-digit year, month and day, an underscore,
        // then hours, minutes and seconds, with a .jpeg suffix.
        String fname = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File file = new File(appCacheDir, fname);

        Uri uri = Uri.parse("file://" + myDir.getAbsolutePath() + "/" + PrefsHelper.appName + "/" + fname);

        // currentPath is set before the write is attempted, so it changes even when this method
        // goes on to return false.
        PrefsHelper.currentPath = myDir.getAbsolutePath() + "/" + PrefsHelper.appName + "/" + fname;
        Log.d("cache uri=", uri.toString());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality is fixed at 100 here; compress returning false ends the save without a
            // scanner broadcast.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // The media scanner is told only after a successful write, so a failed save leaves no
        // gallery entry.
        Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        getApplicationContext().sendBroadcast(media);
        return true;
    }

    private void addStickerFromAsset(int position) {
        currentSticker = new StickerImageView(this, stickerTouchListener);
        // position indexes assetStickerPaths; each entry is opened as an asset path and the stream
        // is closed by try-with-resources.
        try (InputStream ims = getAssets().open(String.valueOf(assetStickerPaths.get(position)))) {
            // If opening the asset fails, the exception is printed and the sticker is still added
            // to the editor, just without a bitmap.
            currentSticker.setImageBitmap(BitmapFactory.decodeStream(ims));
        } catch (IOException e) {
            e.printStackTrace();
        }
        Random rng = new Random();
        // A random id is used rather than a sequential one, and each id is also recorded in
        // generatedViewIds.
        generatedViewId = rng.nextInt();
        // keep the view id non-negative
        if (this.generatedViewId < 0) {
            this.generatedViewId -= this.generatedViewId * 2;
        }
        currentSticker.setId(generatedViewId);
        generatedViewIds.add(generatedViewId);
        // Each asset sticker gets its own click listener before it is attached to the editor
        // layout.
        currentSticker.setOnClickListener(new ControlsShowClickListener(this));
        editorLayout.addView(currentSticker);
    }

    void applyTexture(Bitmap bitmap) {
        // REPEAT on both axes tiles the bitmap, so a texture smaller than the text repeats across
        // every glyph.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // the shader is only drawn with a software layer
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textView.getPaint().setShader(shader);

    }

    final void deselectSticker() {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
    }

    private void setupAds() {
        // The banner and the interstitial load independently, each from its own AdRequest.
        AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        // The interstitial's ad events are routed to MagazineAdListener.
        interstitialAd.setAdListener(new MagazineAdListener(this));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Load the interstitial ad
        interstitialAd.loadAd(adRequest1);
    }

    private void showInterstitial() {
        // If the interstitial has not finished loading, the call does nothing and no ad appears.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void initViews() {

        // These views come from activity_magazine_editor, so setContentView must run before this
        // method.
        editorLayout = (FrameLayout) findViewById(R.id.flEditor);
        backgroundView = (Magazine_PanZoomViewDraw) findViewById(R.id.backimage);
        magazineImage = (ImageView) findViewById(R.id.magazine_image);
        galleryButton = (ImageView) findViewById(R.id.btngeallery);
        saveButton = (ImageView) findViewById(R.id.btnSave);
        framesButton = (ImageView) findViewById(R.id.btnFrames);
        galleryButton.setOnClickListener(new MagazineGalleryClickListener(this));

        saveButton.setOnClickListener(new MagazineSaveClickListener(this));
        framesButton.setOnClickListener(new MagazineFramesClickListener(this));

        backButton = (ImageView) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new BackPressedClickListener(this));

        stickerButton = (ImageView) findViewById(R.id.sticker);
        stickerButton.setOnClickListener(new ShowStickerDialogClickListener(this));

        textButton = (ImageView) findViewById(R.id.text);
        textButton.setOnClickListener(new ShowTextDialogClickListener(this));

        // Both dialogs are built once here and reused each time they are shown; the text dialog
        // comes first.
        setupTextDialog();
        setupStickerDialog();
    }


    final void enterSaveMode() {
        // The active sticker leaves edit mode before saveMode is set and the ad dialog is shown.
        deselectSticker();
        this.saveMode = 1;
        showAdLoadingDialog();
    }

    private void setupTextDialog() {
        // The dialog's transparent background lets the inflated layout's own shape show through.
        textDialog = new Dialog(this);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        textDialog.setCanceledOnTouchOutside(false);
        textDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.textcustom_dailog, null));
        textDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);

        textInput = (EditText) textDialog.findViewById(R.id.ET_text);
        editLayer = (LinearLayout) textDialog.findViewById(R.id.ll_Editlayer);
        textConfirmView = (TextView) textDialog.findViewById(R.id.ed_done);
        textView = (TextView) textDialog.findViewById(R.id.TV_Text);


        dialogCloseButton = (ImageView) textDialog.findViewById(R.id.dailog_close);
        colorPickButton = (ImageView) textDialog.findViewById(R.id.colorpic);
        textBackColorButton = (ImageView) textDialog.findViewById(R.id.text_back_color);
        editTextButton = (ImageView) textDialog.findViewById(R.id.edittxt);
        textDoneButton = (ImageView) textDialog.findViewById(R.id.btn);
        textStyleGroup = (RadioGroup) textDialog.findViewById(R.id.rg);
        textFrameLayout = (FrameLayout) textDialog.findViewById(R.id.FLText);
        settingsLayout = (LinearLayout) textDialog.findViewById(R.id.setdata);
        textureTabImage = (ImageView) textDialog.findViewById(R.id.imageView1);


        // The close button starts hidden, although its click listener is still attached below.
        dialogCloseButton.setVisibility(View.GONE);
        textConfirmView.setOnClickListener(new TextConfirmClickListener(this));
        dialogCloseButton.setOnClickListener(new MagazineSaveImageClickListener(this));
        colorPickButton.setOnClickListener(new MagazineTextColorClickListener(this));
        textBackColorButton.setOnClickListener(new TextProceedClickListener(this));
        editTextButton.setOnClickListener(new ShowEditPanelListener(this));

        shadowColorButton = (ImageView) textDialog.findViewById(R.id.colorshadow);
        shadowPositionBar = (SeekBar) textDialog.findViewById(R.id.shadowpostion);
        shadowRadiusBar = (SeekBar) textDialog.findViewById(R.id.shadowradius);

        textureList = (HorizontalListView) textDialog.findViewById(R.id.hlvTexture);

        // The initial progress matches the fields: position 5 is shadowDx 5, and radius 2 is
        // shadowRadius 2, each on a range of 0 to 10.
        shadowPositionBar.setMax(10);
        shadowPositionBar.setProgress(5);
        shadowRadiusBar.setMax(10);
        shadowRadiusBar.setProgress(2);

        // shadowDx is passed for both the x and y offset; both start at 5, so the initial shadow
        // sits 5 px right and 5 px down.
        textView.setShadowLayer(shadowRadius, shadowDx, shadowDx, shadowColor);
        shadowPositionBar.setOnSeekBarChangeListener(new MagazineShadowOffsetSeekListener(this));
        shadowRadiusBar.setOnSeekBarChangeListener(new ShadowRadiusSeekListener(this));
        shadowColorButton.setOnClickListener(new ColorPickerOpenListener(this));

        // The texture list is filled from assets before the adapter is created, because the
        // adapter receives textureNames itself.
        loadTextureNames("textture");
        textureAdapter = new TextureAdapter(textureNames, this);
        textureList.setAdapter(textureAdapter);
        textureList.setVisibility(View.VISIBLE);
        textureList.setOnItemClickListener(new AssetItemClickListener(this));
        // setupFonts must run before the RecyclerView is given fontAdapter, because that is where
        // fontAdapter is created.
        setupFonts();
        fontList = (RecyclerView) textDialog.findViewById(R.id.hlvfont);
        fontList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        fontList.setItemAnimator(new DefaultItemAnimator());
        fontList.setAdapter(fontAdapter);


        // Captures the text the layout gives the preview before the user types anything.
        textContent = textView.getText().toString();
        textSizeBar = (SeekBar) textDialog.findViewById(R.id.size);
        textSizeBar.setMax(100);
        // The size bar runs from 0 to 100 and starts at 70.
        textSizeBar.setProgress(70);
        textSizeBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        textDoneButton.setOnClickListener(new DismissTextDialogClickListener(this));
        textureTabImage.setOnClickListener(new ShaderRandomClickListener(this));
    }

    final void confirmText() {
        // The typed text is stored and shown in the preview, then the input is cleared so the next
        // edit starts empty.
        enteredText = textInput.getText().toString();
        textView.setText(textInput.getText().toString());
        textInput.getText().clear();
    }

    final void openBackgroundColorPicker() {
        // Both pickers open on pickerColor; only the listener differs, so the chosen colour goes
        // to the background or to the text.
        new world.media.pip.camera.ColorPicker.ColorPickerDialog(this, this.pickerColor, true, new BackgroundColorListener(this)).show();
    }

    final void openTextColorPicker() {
        new world.media.pip.camera.ColorPicker.ColorPickerDialog(this, this.pickerColor, true, new TextColorListener(this)).show();
    }

    final void addSticker() {
        StickerView stickerView = new StickerView(this);
        // stickerBitmap must already be set, because the new sticker takes whatever bitmap the
        // field holds at this moment.
        stickerView.setBitmap(this.stickerBitmap);
        stickerView.setOperationListener(new MagazineStickerListener(this, stickerView));
        // Fills the editor, centred. stickerBitmap must already be set.
        this.editorLayout.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        this.stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }

    private void setupFonts() {
        // Twenty typefaces are loaded, and their order defines the positions that onFontSelected
        // later receives.
        fontTypefaces = new ArrayList();
        fontTypefaces.add(FontFactory.loadFont0(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont1(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont2(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont3(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont4(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont5(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont6(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont7(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont8(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont9(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont10(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont11(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont12(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont13(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont14(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont15(getApplicationContext()));
        // loadFont16 is not in the list, so position 16 holds loadFont17; onFontSelected keeps the
        // same mapping.
        fontTypefaces.add(FontFactory.loadFont17(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont18(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont19(getApplicationContext()));
        fontTypefaces.add(FontFactory.loadFont20(getApplicationContext()));
        fontAdapter = new FontAdapter(this, fontTypefaces, this);
    }

    private void setupStickerDialog() {
        // The ids must be loaded before the adapter is built from stickerResourceIds; the list is
        // a field, so a second call would append every id again.
        loadStickerIds();
        stickerDialog = new Dialog(this, R.style.MyDialog);
        stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        stickerDialog.setCanceledOnTouchOutside(false);
        stickerDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.sticker_dialog, null));
        stickerDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        stickerDialogAdapter = new StickerAdapter(this, stickerResourceIds);
        ((ImageView) stickerDialog.findViewById(R.id.ic_close)).setOnClickListener(new DismissStickerDialogClickListener(this));
        GridView gridView = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
        gridView.setAdapter(this.stickerDialogAdapter);
        gridView.setOnItemClickListener(new StickerItemClickListener(this));

    }

    private void loadStickerIds() {

        // 67 drawables, qot2 through qot68, in grid order: grid position 0 is qot2.
        stickerResourceIds.add(R.drawable.qot2);
        stickerResourceIds.add(R.drawable.qot3);
        stickerResourceIds.add(R.drawable.qot4);
        stickerResourceIds.add(R.drawable.qot5);
        stickerResourceIds.add(R.drawable.qot6);
        stickerResourceIds.add(R.drawable.qot7);
        stickerResourceIds.add(R.drawable.qot8);
        stickerResourceIds.add(R.drawable.qot9);
        stickerResourceIds.add(R.drawable.qot10);
        stickerResourceIds.add(R.drawable.qot11);
        stickerResourceIds.add(R.drawable.qot12);
        stickerResourceIds.add(R.drawable.qot13);
        stickerResourceIds.add(R.drawable.qot14);
        stickerResourceIds.add(R.drawable.qot15);
        stickerResourceIds.add(R.drawable.qot16);
        stickerResourceIds.add(R.drawable.qot17);
        stickerResourceIds.add(R.drawable.qot18);
        stickerResourceIds.add(R.drawable.qot19);
        stickerResourceIds.add(R.drawable.qot20);
        stickerResourceIds.add(R.drawable.qot21);
        stickerResourceIds.add(R.drawable.qot22);
        stickerResourceIds.add(R.drawable.qot23);
        stickerResourceIds.add(R.drawable.qot24);
        stickerResourceIds.add(R.drawable.qot25);
        stickerResourceIds.add(R.drawable.qot26);
        stickerResourceIds.add(R.drawable.qot27);
        stickerResourceIds.add(R.drawable.qot28);
        stickerResourceIds.add(R.drawable.qot29);
        stickerResourceIds.add(R.drawable.qot30);
        stickerResourceIds.add(R.drawable.qot31);
        stickerResourceIds.add(R.drawable.qot32);
        stickerResourceIds.add(R.drawable.qot33);
        stickerResourceIds.add(R.drawable.qot34);
        stickerResourceIds.add(R.drawable.qot35);
        stickerResourceIds.add(R.drawable.qot36);
        stickerResourceIds.add(R.drawable.qot37);
        stickerResourceIds.add(R.drawable.qot38);
        stickerResourceIds.add(R.drawable.qot39);
        stickerResourceIds.add(R.drawable.qot40);
        stickerResourceIds.add(R.drawable.qot41);
        stickerResourceIds.add(R.drawable.qot42);
        stickerResourceIds.add(R.drawable.qot43);
        stickerResourceIds.add(R.drawable.qot44);
        stickerResourceIds.add(R.drawable.qot45);
        stickerResourceIds.add(R.drawable.qot46);
        stickerResourceIds.add(R.drawable.qot47);
        stickerResourceIds.add(R.drawable.qot48);
        stickerResourceIds.add(R.drawable.qot49);
        stickerResourceIds.add(R.drawable.qot50);
        stickerResourceIds.add(R.drawable.qot51);
        stickerResourceIds.add(R.drawable.qot52);
        stickerResourceIds.add(R.drawable.qot53);
        stickerResourceIds.add(R.drawable.qot54);
        stickerResourceIds.add(R.drawable.qot55);
        stickerResourceIds.add(R.drawable.qot56);
        stickerResourceIds.add(R.drawable.qot57);
        stickerResourceIds.add(R.drawable.qot58);
        stickerResourceIds.add(R.drawable.qot59);
        stickerResourceIds.add(R.drawable.qot60);
        stickerResourceIds.add(R.drawable.qot61);
        stickerResourceIds.add(R.drawable.qot62);
        stickerResourceIds.add(R.drawable.qot63);
        stickerResourceIds.add(R.drawable.qot64);
        stickerResourceIds.add(R.drawable.qot65);
        stickerResourceIds.add(R.drawable.qot66);
        stickerResourceIds.add(R.drawable.qot67);
        stickerResourceIds.add(R.drawable.qot68);

    }

    final void handleDoneClick() {
        // Any value other than 0 or 1 does nothing.
        if (this.saveMode == 0) {
            // Request code 5 is the one onActivityResult reads for the item picker's fromAsset and
            // position extras.
            startActivityForResult(new Intent(getApplicationContext(), Magazine_Item_Acivity.class), 5);
        } else if (this.saveMode == 1) {
            // The capture comes before saveImageInCache, and the share intent comes after it,
            // because saveImageInCache is what sets PrefsHelper.currentPath. A failed save opens
            // no share screen.
            savedBitmap = captureView(editorLayout);
            if (!saveImageInCache(savedBitmap)) {
                Toast.makeText(this, "Picture not saved", Toast.LENGTH_LONG).show();
                return;
            }
            Intent i = new Intent(this, PhotoShareActivity.class);
            // The share screen gets the recorded path with isdelete set to false.
            i.putExtra("path", PrefsHelper.currentPath);
            i.putExtra("isdelete", false);
            startActivity(i);
            // The interstitial is requested after the share screen starts, so it shows over that
            // screen when it has loaded.
            showInterstitial();

        }
    }

    Bitmap cropTransparent(Bitmap bitmap) {
        // Bounds start inverted, minimums at the size and maximums at -1, so the first visible
        // pixel sets all four and a bitmap with none leaves max below min.
        int horizontalMin = bitmap.getWidth();
        int horizontalMax = -1;
        int verticalMin = bitmap.getHeight();
        int verticalMax = -1;

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The top byte of an ARGB int is alpha: 0x80FF0000 shifts to 0x80, giving 128, so
                // it counts as visible.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) // pixel is not 100% transparent
                {
                    if (x < horizontalMin)
                        horizontalMin = x;
                    if (x > horizontalMax)
                        horizontalMax = x;
                    if (y < verticalMin)
                        verticalMin = y;
                    if (y > verticalMax)
                        verticalMax = y;
                }
            }
        }

        // Either check alone would catch the all-transparent case, since both maximums stay at -1
        // while the minimums stay at the size.
        if (horizontalMax < horizontalMin || verticalMax < verticalMin)
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(bitmap, horizontalMin, verticalMin, (horizontalMax - horizontalMin) + 1, (verticalMax - verticalMin) + 1);
    }

    public String getPathFromUri(Uri uri) {
        // The cursor is closed by try-with-resources whatever happens next.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is read, which holds the DATA file path for a single-image uri.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
    }

    protected void reloadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new AdRequest is sent for the same interstitial object, so another ad can be shown
        // later.
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onImageSelected(int position) {
        // Selections from the image adapter become asset stickers; position is an index into
        // assetStickerPaths.
        addStickerFromAsset(position);
    }

    public void showImageSourceDialog() {
        // Camera is index 0 and Gallery index 1; the array is passed along so the listener can
        // tell the choices apart.
        final CharSequence[] items = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(Magazine_Editor_Activity.this);
        builder.setTitle("Choose Image");

        builder.setItems(items, new ImageSourceClickListener(this, items));

        builder.show();
    }

    @Override
    public void onFontSelected(int position) {
        // Positions match the order of fontTypefaces built in setupFonts; any position outside 0
        // to 19 leaves the typeface unchanged.
        if (position == 0) {
            textView.setTypeface(FontFactory.loadFont0(this));
        } else if (position == 1) {
            textView.setTypeface(FontFactory.loadFont1(this));
        } else if (position == 2) {
            textView.setTypeface(FontFactory.loadFont2(this));
        } else if (position == 3) {
            textView.setTypeface(FontFactory.loadFont3(this));
        } else if (position == 4) {
            textView.setTypeface(FontFactory.loadFont4(this));
        } else if (position == 5) {
            textView.setTypeface(FontFactory.loadFont5(this));
        } else if (position == 6) {
            textView.setTypeface(FontFactory.loadFont6(this));
        } else if (position == 7) {
            textView.setTypeface(FontFactory.loadFont7(this));
        } else if (position == 8) {
            textView.setTypeface(FontFactory.loadFont8(this));
        } else if (position == 9) {
            textView.setTypeface(FontFactory.loadFont9(this));
        } else if (position == 10) {
            textView.setTypeface(FontFactory.loadFont10(this));
        } else if (position == 11) {
            textView.setTypeface(FontFactory.loadFont11(this));
        } else if (position == 12) {
            textView.setTypeface(FontFactory.loadFont12(this));
        } else if (position == 13) {
            textView.setTypeface(FontFactory.loadFont13(this));
        } else if (position == 14) {
            textView.setTypeface(FontFactory.loadFont14(this));
        } else if (position == 15) {
            textView.setTypeface(FontFactory.loadFont15(this));
        } else if (position == 16) {
            // Position 16 loads font 17 because setupFonts leaves out font 16.
            textView.setTypeface(FontFactory.loadFont17(this));
        } else if (position == 17) {
            textView.setTypeface(FontFactory.loadFont18(this));
        } else if (position == 18) {
            textView.setTypeface(FontFactory.loadFont19(this));
        } else if (position == 19) {
            textView.setTypeface(FontFactory.loadFont20(this));
        }
    }

    public void showLoadingDialog() {
        // This variant sets a wait message, while showAdLoadingDialog uses the loading dialog's
        // default.
        world.media.pip.camera.fbads.AdLoadingDialog loadingDialog = new world.media.pip.camera.fbads.AdLoadingDialog(this);
        loadingDialog.setMessage("Please wait...");

        // adDialog is created in onCreate, so this method can only be called after onCreate has
        // run.
        adDialog.setLoadingDialog(loadingDialog);
        adDialog.setCancelable(false);
        adDialog.setOnDismissListener(new MagazineFramesDismissListener(this));
        adDialog.show();
        Handler handler = new Handler();
        // HideLoadingDialogRunnable is posted 600 ms later; dismissing the dialog then fires
        // MagazineFramesDismissListener.
        handler.postDelayed(new HideLoadingDialogRunnable(this), 600L);
    }

    public void hideLoadingDialog() {
        adDialog.dismiss();

    }

    public void showAdLoadingDialog() {
        world.media.pip.camera.fbads.AdLoadingDialog loadingDialog = new world.media.pip.camera.fbads.AdLoadingDialog(this);
        adDialog.setLoadingDialog(loadingDialog);
        adDialog.setCancelable(false);
        // The save path uses its own dismiss listener, so closing this dialog is handled apart
        // from the frames flow.
        adDialog.setOnDismissListener(new MagazineSaveDismissListener(this));
        adDialog.show();
        Handler handler = new Handler();
        // MagazineSaveRunnable runs one second after the dialog appears, on the main thread's
        // looper.
        handler.postDelayed(new MagazineSaveRunnable(this), 1000L);
    }

    public void hideAdLoadingDialog() {
        adDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored, so every bitmap field keeps its earlier value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 3 reads the photo from tempPhotoFile, decoded within imageWidth by
                // imageHeight.
                case 3:
                    editedBitmap = BitmapUtils.decodeFile(
                            tempPhotoFile, imageWidth, imageHeight);
                    // The decoded bitmap is rotated to match the orientation stored in the file's
                    // EXIF data.
                    editedBitmap = BitmapUtils.rotateByFileExif(tempPhotoFile, editedBitmap);
                    if (editedBitmap != null) {
                        // The copy is mutable and ARGB_8888, so later drawing can modify it.
                        editedBitmap = editedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        // previewBitmap is a scaled version of the edited image at imageWidth by
                        // imageHeight.
                        previewBitmap = BitmapUtils.scaleBitmap(editedBitmap, imageWidth, imageHeight);
                        // The background reloads only while fromAsset is true.
                        if (fromAsset) {
                            loadBackground();
                        }

                    }
                    break;

                case 4:
                    // Request 4 gets a content uri, which is turned into a file path through the
                    // DATA column before decoding.
                    imageUri = intent.getData();
                    try {
                        editedBitmap = BitmapUtils.decodeFile(
                                new File(getPathFromUri(imageUri)), imageWidth, imageHeight);
                        editedBitmap = BitmapUtils.rotateByUriExif(getApplicationContext(),
                                imageUri, editedBitmap);
                        if (editedBitmap != null) {
                            editedBitmap = editedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            previewBitmap = BitmapUtils.scaleBitmap(editedBitmap, imageWidth, imageHeight);
                            if (fromAsset) {
                                loadBackground();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    if (intent != null) {
                        // A missing extra reads as false, so a result without it stops later
                        // camera and gallery picks from reloading the background.
                        fromAsset = intent.getBooleanExtra("fromAsset", false);

                        if (fromAsset) {
                            // A missing position reads as 0, the first item.
                            assetPosition = intent.getIntExtra("position", 0);
                            loadBackground();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // The editor finishes first, and MainActivity is then started with CLEAR_TOP and
        // CLEAR_TASK, so the back stack is replaced rather than popped.
        finish();
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_magazine_editor);
        // Ads are requested before the rest of the setup; then instance and adDialog are set up
        // before initViews wires the listeners that use them.
        setupAds();
        instance = this;
        // adDialog is reused by both showLoadingDialog and showAdLoadingDialog; each call only
        // swaps its loading dialog and dismiss listener.
        adDialog = new world.media.pip.camera.fbads.InterstitialAdDialog(this);
        ((LinearLayout) findViewById(R.id.adsize)).setVisibility(View.GONE);
        initViews();
        displayMetrics = new DisplayMetrics();

        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        String appTitle = PrefsHelper.appTitle;
        // The output folder is named from PrefsHelper.appTitle under the external storage root and
        // is created if missing.
        appCacheDir = new File(path + "/" + appTitle);
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }

        // The camera temp file goes to external storage when it is mounted, and to app-private
        // files otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        screenHeight = this.displayMetrics.heightPixels;
        this.displayWidth = this.displayMetrics.widthPixels;

        // 1000 by 706 is the target size for every decode and scale in this class, so it must be
        // set before the first decode below.
        imageWidth = 1000;
        imageHeight = 706;
        // imageUri is replaced only when PhotoUtil has a uri; otherwise it stays as the field
        // already holds it.
        if (PhotoUtil.photoUri != null) {
            imageUri = PhotoUtil.photoUri;
        }
        try {
            // Any failure in the path lookup or the decode is caught and printed, and
            // loadBackground is then skipped for this launch.
            editedBitmap = BitmapUtils.decodeFile(new File(getPathFromUri(imageUri)), imageWidth, imageHeight);
            loadBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed only when the activity is not finishing and the dialog
        // is still showing.
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        System.gc();
        // The keep-screen-on flag is cleared here and in onStop, so it does not stay set once the
        // editor is no longer visible.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadBackground() {
        // The background is loaded by LoadBitmapTask, with a new task started on each call.
        new LoadBitmapTask(this).execute();
    }

}
