/*
 * Stores and loads files, mostly bitmaps, on external storage. Instance methods build every path
 * as the storage root captured at construction, then the folder name given to the constructor,
 * then a file name, so saving, checking, loading and deleting all use one folder. The static
 * saveFile instead writes raw bytes into a fixed "cbPaper" folder at the storage root, with no
 * instance needed. Mount checks read the platform's external storage state.
 */
package com.dradatro.shopping.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 对文件存储的放款都放在这个类中
 */
public class FileManager {

	/**
	 * File_CachePath 图片在SD卡中的存储文件夹名，
	 */
	private static final String File_CachePath = "cbPaper";
	/**
	 * Relative to SDCARDPATH and may include subfolders, such as "aaa/bbb".
	 */
	private String mDirName = null;	//当前存照片文件夹的名字
	private final String SDCARDPATH; 	//SD卡在根路径

	/**
	 * @param dirName 文件夹在存储空间的位置，包括该文件夹名
	 */
	public FileManager(String dirName) {
		// Read once here, so every instance path uses the root as it was when the object was
		// built.
		this.SDCARDPATH = Environment.getExternalStorageDirectory().getPath();
		mDirName = dirName;
	}

	/*
	 * 判断文件夹是否存在于SD卡， 1、判断存储设备是否存在 2、判断该上级目录是否存在 3、判断文件夹是否存在
	 */
	/*---------------------------------------------------------------------------*/
	public static boolean isExistDir(String address) {
		boolean isExistDir = false;
		if (isSdcardExist()) {
			// Treats address as a file path and creates only its parent folder: "/x/cbPaper/a.png"
			// gives "/x/cbPaper". An address with no '/' makes lastIndexOf return -1, and
			// substring then throws. The result reflects only the mount state.
			File desk = new File(address.substring(0,address.lastIndexOf('/')));
			if (null != desk && !desk.exists()) {
				desk.mkdirs();
			}
			isExistDir = true;
		} else {
			isExistDir = false;
		}
		return isExistDir;
	}

	/**
	 * 判断外部存储设备是否存在
	 * 
	 * @return
	 */
	public static boolean isSdcardExist() {
		boolean exist = false;
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			exist = true;
		}
		return exist;
	}

	/**
	 * Applies the same mounted-state test as isSdcardExist.
	 */
	public static boolean isSdcardMounted() {
		boolean exist = false;
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			exist = true;
		}
		return exist;
	}
	
	public static String saveFile(String fileName, byte[] byteArra) {
		// For "a.jpg" this gives "<root>/cbPaper/a.jpg".
		String strFilePath = Environment.getExternalStorageDirectory() + File.separator + File_CachePath + File.separator + fileName;
		
		// Creates the cbPaper folder, even when byteArra turns out to be null.
		FileManager.isExistDir(strFilePath);
		
		// Null input returns null, the same result as a failed write, so callers can read null as
		// "no file saved".
		if (byteArra == null) {
			strFilePath = null;
			return strFilePath;
		}
		
		try {
			File myCaptureFile = new File(strFilePath);
			// An existing file is deleted, and the stream below recreates it, so old contents are
			// replaced.
			if (!myCaptureFile.exists()) {
				myCaptureFile.createNewFile();
			} else
				myCaptureFile.delete();
			FileOutputStream outStream = new FileOutputStream(myCaptureFile);
			outStream.write(byteArra);
			outStream.close();
		} catch (FileNotFoundException e1) {
			strFilePath = null;
			e1.printStackTrace();
		} catch (IOException e) {
			strFilePath = null;
			e.printStackTrace();
		}
		
		return  strFilePath;
	}
	
	/*
	 * 保存文件
	 *  fileName 文件名，包含文件后缀，
	 */
	/*---------------------------------------------------------------------------*/
	public void SaveFile(String fileName, Bitmap bm) {

		// 如果文件夹不存在就创建文件夹
		if (!isExistDir(mDirName)) {
			createDir(mDirName);
		}

		FileOutputStream outStream = null;
		try {
			// mkdirs builds the full folder under the storage root before the file is opened.
			File dirFile = new File(SDCARDPATH + File.separator + mDirName
					+ File.separator);
			dirFile.mkdirs();
			File myCaptureFile = new File(dirFile, fileName);
			if (!myCaptureFile.exists()) {
				myCaptureFile.createNewFile();
			} else
				myCaptureFile.delete();
			try {
				outStream = new FileOutputStream(myCaptureFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// 对不同类型的文件指定不同的存储格式
			String extenName = getFileExtenName(fileName);
			// The extension picks the format. "gif" is written as JPEG, and any other extension
			// writes no data, which leaves an empty file.
			if ("png".equalsIgnoreCase(extenName)) {
				bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			} else if ("jpg".equalsIgnoreCase(extenName)) {
				bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			} else if ("gif".equalsIgnoreCase(extenName)) {
				bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			}

			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the stream whether the write succeeded or threw.
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 创建文件目录
	 * 
	 * @param dirName
	 *            包含可能的上级目录的名称，如"aaa/bbb"
	 */
	/*---------------------------------------------------------------------------*/
	public boolean createDir(String dirName) {
		boolean bCreateDir = false;		// 是否创建目录成功
		if (!isSdcardMounted()) {
			bCreateDir = false;			// 没有安装SD卡
		} else {
			// Resolves dirName under SDCARDPATH, while isExistDir uses its argument as given.
			File desk = new File(SDCARDPATH + File.separator + dirName);
			if (null != desk && !desk.exists()) {
				desk.mkdirs();
			}
			bCreateDir = true;
		}
		return bCreateDir;
	}

	/**
	 * 清空类下的所有图片文件
	 */
	/*---------------------------------------------------------------------------*/
	public void deleteAllFile() {
		File desk = new File(SDCARDPATH + File.separator + mDirName);
		if (desk.exists()) {
			// Deletes only the folder's direct children, and a child folder that is not empty
			// stays.
			File[] files = desk.listFiles();
			for (File file : files) {
				if (file.exists()) {
					file.delete();
				}
			}
		}
	}

	/**
	 * 取得文件夹路径 File.mDirName 前缀
	 * 
	 * @return
	 */
	/*---------------------------------------------------------------------------*/
	public String getDirPath() {
		return SDCARDPATH + File.separator + mDirName;
	}

	/**
	 * 根据文件名获得该文件的后缀名
	 * */
	public String getFileExtenName(String fileName) {

		// Returns the part after the first dot: "photo.png" gives "png", and "a.b.png" gives "b".
		// A name with no dot throws ArrayIndexOutOfBoundsException.
		return fileName.split("\\.")[1];
	}
	/**
	 * 截取最后一个/后的内容,可以做为读取sd卡文件名
	 */
	public String getFileName(String zipFile) {
		// "/x/y/z.zip" gives "z.zip". split drops trailing empty parts, so "/x/y/" gives "y".
		String file[] = zipFile.split("/");
		int fileLength = file.length - 1;
		return file[fileLength];
	}

	/**
	 * 取得手机内存中sd卡的路径
	 * 
	 * @return
	 */
	/*---------------------------------------------------------------------------*/
	public String getSDCardPath() {
		return SDCARDPATH;
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @return
	 */
	/*---------------------------------------------------------------------------*/
	public boolean isFileExist(String fileName) {
		File myCaptureFile = new File(SDCARDPATH + File.separator + mDirName
				+ File.separator + fileName);
		if (myCaptureFile.exists()) {
			return true;
		}

		return false;
	}

	/**
	 * 加载当前存储空间中的图片，图片从完整的路径中加载出来，
	 * 
	 * @param fileRealName
	 *            图片在存储设备中的名称
	 * @param isOption
	 *            是否创建图片的option选项
	 * @return
	 * @throws FileNotFoundException
	 */
	/*---------------------------------------------------------------------------*/
	public Bitmap loadFile(String fileRealName, boolean isOption) throws FileNotFoundException {
		Bitmap bmp = null;
		File f = new File(SDCARDPATH + File.separator + mDirName + File.separator + fileRealName);

		// A missing file throws, but an existing file that cannot be decoded returns null from
		// decodeFile.
		if (f.exists()) {
			if (isOption) {
				// Default options, so this decodes the same as the other branch.
				BitmapFactory.Options options = new BitmapFactory.Options();
				bmp = BitmapFactory.decodeFile(f.getPath(), options);
			} else {
				bmp = BitmapFactory.decodeFile(f.getPath());
			}
		} else {
			throw new FileNotFoundException();
		}
		return bmp;
	}

	/**
	 * 加载数据之前，需要判断数据是否存在， 从sdcard中取得文件
	 * 
	 * @param fileName
	 *            文件全名(包括后缀)
	 * @return
	 */
	public File loadFileFromSDcard(String fileName) {
		// Reads the storage root at call time rather than using SDCARDPATH, and does not check
		// that the file exists.
		File file = new File(Environment.getExternalStorageDirectory()
				+ File.separator + mDirName + File.separator + fileName);
		return file;
	}

		
}
