package com.ly.mp.component.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FtpHelper {
	private FTPClient ftpClient;
	private String server;
	private int port;
	private String path;
	private String user;
	private String pass;
	private boolean connected = false;
	
	
	final static int DEFAULT_BUFFER = 1024;
	/*
	 * The FTP protocol's recommended file separator
	 */
	final static String FTP_FILE_SEPARATOR = "/";
	/*
	 * The system-dependant file separator
	 */
	final static String FILE_SEPARATOR = System.getProperty("file.separator");
	final static Logger log = LoggerFactory.getLogger(FtpHelper.class);
    public FtpHelper(String _server,int _port,String _path,String _user,String _pass) {
        setServer(_server);
        setPort(_port);
        setPath(_path);
        setUser(_user);
        setPass(_pass);
        ftpClient = new FTPClient();
    }
    
    
    /**
     * Rewrites both separator styles to the local one, e.g. "a/b\c" becomes "a\b\c" on Windows and
     * "a/b/c" elsewhere. In replaceAll, "\\\\" is the regex for one backslash, and as a
     * replacement it also yields one backslash.
     */
    private String pathLocal(String filePath){
    	if(FILE_SEPARATOR.equals("\\")){
    		filePath = filePath.replaceAll("/","\\\\");
    	}else{
    		filePath = filePath.replaceAll("\\\\", "/");
    	}
    	return filePath;
    }
    
    /**
     * 上传文件
     * @param fileName
     * @return
     */
    public boolean put(String fileName){
    	if(!connected){
    		setConnected(connect());
    	}
    	boolean result = putFile(fileName, this.path);
    	if(connected){
    		disconnect();
    	}
    	return result;
    }
    
    /**
     * 调用 文件上传，并检查远程文件是否存在，如果存在则不上传
     * <br/>
     * 上传至服务器的文件先以 MD5命名的 .temp格式传输，上传完成后重命名为原文件名
     * @introduce the org.apache.commons.net.ftp.FTPClient  class to transfer 
     * files between local and server
     * @parmar String filename ,the file name which preparing to transfer
     * @return true or false
     */
    private boolean putFile(String fileName, String rmPath) {
    	boolean isOK = false;
    	fileName = pathLocal(fileName);
    	String fmd5= getHash(fileName, "MD5");
    	String localFN = "";
        //use passive mode for data connections
        ftpClient.enterLocalPassiveMode();
        try {
            //Set file type as binary so that non-text files are transferred unchanged
            ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
            ftpClient.setControlEncoding("UTF-8");
            String remoteFileName = pathLocal(fileName);
            
            //A plain file name, with no folder part, is uploaded under that name as well
            if(!fileName.isEmpty()){
                // 上传至FTP 前都采用 原名称
            	localFN = fileName.substring(fileName.lastIndexOf(FILE_SEPARATOR) +1 );
            	// getHash returns the path itself for an empty file or when hashing fails, so in
            	// that case the file goes straight to its plain name instead of a ".temp" name.
            	if(fmd5.equals(fileName)){
            		remoteFileName = localFN;
            	}else{
            		remoteFileName = fmd5+".temp";
            	}  
            		
	            //judge server dirs wether  exists,if not  it will create it
	            if(CreateDirectory(rmPath,ftpClient)){
	            	//upload file,if it is not transfer complete it will continue  transfer that file instead re-transfer
	            	FTPFile[] ftFiles = ftpClient.listFiles(remoteFileName);
	            	// Also checks the final name, so a file whose temp upload was already renamed
	            	// is not sent again.
	            	FTPFile[]  ftFiles2 = ftpClient.listFiles(localFN);
	            	// A temp file, or a file under the final name, shorter than the local file is
	            	// resumed from its remote size rather than re-sent.
	            	if(ftFiles.length ==1){
	            		//如果远程文件已存在
	            		long ftSize = ftFiles[0].getSize();
	            		File f = new File(fileName);
	            		long lfSize = f.length();
	            		if(ftSize ==lfSize){
	            			log.debug("文件已存在。");
	            			return true;
	            		}else if(ftSize>lfSize){
	            			log.debug("服务器中文件大于本地文件。");
	            			return false;
	            		}else{
	            			//需要断点续传
	            			isOK = uploadFile(remoteFileName,f,ftpClient,ftSize,localFN);
	            		}
	            	}else if(ftFiles2.length==1){
	            		//如果去掉MD5后的文件名称已存在
	            		long ftSize = ftFiles2[0].getSize();
	            		File f = new File(fileName);
	            		long lfSize = f.length();
	            		if(ftSize ==lfSize){
	            			log.debug("文件已存在。");
	            			return true;
	            		}else if(ftSize>lfSize){
	            			log.debug("服务器中文件大于本地文件。");
	            			return false;
	            		}else{
	            			//较短的同名文件同样断点续传
	            			isOK = uploadFile(localFN,f,ftpClient,ftSize,localFN);
	            		}
	            	}else{
	            		isOK = uploadFile(remoteFileName,new File(fileName),ftpClient,0,localFN);
	            	}
	            }
            }
        } catch (IOException e) {
        	log.error("上传文件失败", e);
        }
        return isOK;
    }
    /**
     * judge the server's directory wether exists if not then create 
     * @param filePath the server directory
     * @param ftpClient the connected client
     * @return true or false
     */
    private boolean CreateDirectory(String filePath, FTPClient ftpClient) {
    	boolean isOK = false;
    	// The server takes the FTP separator, whatever the local one is
    	filePath = filePath.replaceAll("\\\\", FTP_FILE_SEPARATOR);
    	//接收路径+文件名， 除去文件名，即服务器路径
        String directory = filePath.substring(0, filePath
                .lastIndexOf(FTP_FILE_SEPARATOR) + 1);
        try{
	       //if the directory is not the root and cannot be entered, create it level by level
	       if (!directory.equalsIgnoreCase(FTP_FILE_SEPARATOR)
	                && !ftpClient.changeWorkingDirectory(directory)) {
	            int start = 0;
	            int end = 0;
	            if (directory.startsWith(FTP_FILE_SEPARATOR)) {
	                start = 1;
	            }
	            else {
	                start = 0;
	            }
	            end = directory.indexOf(FTP_FILE_SEPARATOR, start);
	            // For "/a/b/" this visits "a" (1..2), then "b" (3..4). The loop stops when indexOf
	            // returns -1. Each level is entered before the next one is created beneath it.
	            do {
	                String subDirectory = filePath.substring(start, end);
	                //if it does not exists就建立相应文件夹
	                if (!ftpClient.changeWorkingDirectory(subDirectory)) {
	                        //make dir
	                        if (ftpClient.makeDirectory(subDirectory)) {
	                            ftpClient.changeWorkingDirectory(subDirectory);
	                        } 
	                        else {
	                        	log.debug("创建["+filePath+"]->["+subDirectory+"]目录失败");
	                            return isOK;
	                        }
	                }
	                start = end + 1;
	                end = directory.indexOf(FTP_FILE_SEPARATOR, start);
	            } while (end > start);
	            isOK = true;
	        }
	        else
	        	isOK = true;
        }catch(IOException e){
        	log.error("创建目录失败",e);
        }
        return isOK;
    }
    
    private boolean uploadFile(String remoteFile,File localFile,FTPClient ftpClient,long remoteSize,String localFileName){
    	boolean isOK = false;
		// Progress is counted in hundredths of the file size, e.g. 5000 bytes gives a step of 50,
		// so 2500 bytes read means 50. For files under 100 bytes the step is 1 and progress counts
		// bytes.
		long step = Math.max(localFile.length()/100, 1); //step
		long process=0; //process percent
		long localReadBytes = 0L;
		try (RandomAccessFile raf = new RandomAccessFile(localFile,"r");
				OutputStream out = ftpClient.appendFileStream(remoteFile)) {
			// No stream when the server refuses the transfer, e.g. without write permission
			if (out == null) {
				throw new IOException(ftpClient.getReplyString());
			}
			
			//显示进度  
			if (remoteSize>0) { 
				//设置开始点的位置  
				ftpClient.setRestartOffset(remoteSize);  
				process = remoteSize /step;  
				raf.seek(remoteSize);  
				localReadBytes = remoteSize;  
			}  

			byte[] bytes = new byte[DEFAULT_BUFFER];
			int c;
			while ((c = raf.read(bytes)) != -1) {
				out.write(bytes, 0, c);
				localReadBytes += c;

				if(localReadBytes / step != process){
				
					process =localReadBytes / step;
					// Logs only at every tenth step, i.e. every 10 percent for files of at least
					// 100 bytes.
					if(process%10==0){
						log.debug("上传进度："+process);
						//TODO 汇报上传状态
					}
					
				}
				
			}

			out.flush();
			raf.close();
			out.close();
			// The transfer's reply is read right after closing the stream, before the rename
			isOK = ftpClient.completePendingCommand();
			//完成文件上传后，将文件重命名为原名称
			ftpClient.rename(remoteFile, localFileName);
			if(remoteSize>0){
				if (isOK) {
					log.debug("断点续传成功");
					//TODO 汇报上传成功
				} else {
					log.debug("断点续传失败");
					//TODO 汇报上传失败
				}
			}else{
				if (isOK) {
					log.debug("文件上传成功");
					//TODO 汇报上传成功
				} else {
					log.debug("文件上传失败");
					//TODO 汇报上传失败
				}
			}

		
		}  catch (FileNotFoundException e){
			log.error("本地文件不存在",e);
			//TODO 汇报文件上传失败
		}catch (IOException e) {
			log.error("文件上传失败", e);
			//TODO 汇报文件上传失败
		}
		// Runs on success and failure alike so the next relative path starts from root again,
		// since CreateDirectory left the client in a subdirectory.
		initToRootPath();
		return isOK;
    }
    
    /**
     * Returns fileName unchanged for an empty or missing file and on any failure. putFile relies
     * on that to detect that no hash was made.
     */
    public String getHash(String fileName,String hashType){
    	//hashType is a MessageDigest algorithm name, e.g. MD5, SHA-1, SHA-256
    	String r = fileName;
    	try{
    		File f = new File(fileName);
    		if(f.length()==0)
    			return r;
	    	try (InputStream ins = new FileInputStream(f)) {
	    	byte[] buffer = new byte[DEFAULT_BUFFER];
	    	int len;
	    	MessageDigest digest = MessageDigest.getInstance(hashType);
	    	while ((len = ins.read(buffer)) != -1) {
	    	digest.update(buffer, 0, len);
	    	}
	    	r = Hex.encodeHexString(digest.digest());
	    	}
    	}catch(Exception e){
    		log.error("计算文件"+hashType+"值失败", e);
    	}
    	
    	return r;
    }
    
    /**
     * A failed connect is only logged and login is still tried. The result reflects the login
     * only; a failed login closes the connection.
     */
    public boolean connect(){
    	boolean loginOK = false;
    	try {
    		ftpClient.connect(server, port);
    		ftpClient.setControlEncoding("UTF-8");
    	}catch (IOException e) {
    		log.error("连接FTP服务器失败", e);
    	}
		
		try {
			loginOK= ftpClient.login(user, pass);
			
			if(loginOK){
				log.debug("{}登陆FTP服务器({}:{})成功",user,server,port);
				//TODO 发送成功消息
			}else{
				log.debug("{}登陆FTP服务器({}:{})失败",user,server,port);
				//TODO 发送失败消息
			}
			
		} catch (IOException e) {
			log.error("登陆FTP服务器失败", e);
		}
		if(!loginOK){
			disconnect();
		}
		return loginOK;
    	
    }
    
    public void disconnect(){
    	try {
			ftpClient.disconnect();
			setConnected(false);
		} catch (IOException e) {
			log.error("FTP下线失败", e);
		}
    }
    
    public boolean isConnected(){
    	return this.connected;
    }


	public String getServer() {
		return server;
	}


	public void setServer(String server) {
		this.server = server;
	}


	public int getPort() {
		return port;
	}


	public void setPort(int port) {
		this.port = port;
	}


	public String getPath() {
		return this.path;
	}


	public void setPath(String path) {
		this.path = pathLocal(path);
	}


	public String getUser() {
		return user;
	}


	public void setUser(String user) {
		this.user = user;
	}


	public String getPass() {
		return pass;
	}


	public void setPass(String pass) {
		this.pass = pass;
	}


	public void setConnected(boolean connected) {
		this.connected = connected;
	}


	public FTPClient getFtpClient() {
		return ftpClient;
	}


	public void setFtpClient(FTPClient ftpClient) {
		this.ftpClient = ftpClient;
	}

	private void initToRootPath(){
		try {
			ftpClient.changeWorkingDirectory("/");
		} catch (IOException e) {
			log.error("恢复到根目录失败", e);
		}
	}
		
	/**
     * if a partial local file exists, the download continues from the local file size<br/>
     * if the local file already has the remote size, nothing is transferred
     * @param fileName remote file name
     * @param _localFolder target local folder
     * @param localFileName new file name(null if nochange)
     * @return true or false
     */
    public boolean get(String fileName, String _localFolder,String localFileName) {
    	//TODO No auto connect and disconnect
    	if(!connected){
    		setConnected(connect());
    	}
    	boolean isOK = false;
    	//use passive mode for data connections
        ftpClient.enterLocalPassiveMode();
        try {
        		//Set file type as binary so that non-text files are transferred unchanged
        		ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
                //To judge the remote file wether exists
        		FTPFile[] ftpFiles = ftpClient.listFiles(fileName);
        		if(ftpFiles.length != 1){
        			//TODO 发送文件不存在的信息
        			log.error("远程文件{}不存在！",fileName);
        		} else {
        		
        		log.debug("下载["+fileName+"]文件开始");

              	//keep the remote file name when no local name is given
            	localFileName = localFileName == null?ftpFiles[0].getName():localFileName;
            	long ftSize = ftpFiles[0].getSize();
            	
            	File localFd = new File(_localFolder);
            	if(!localFd.exists()){
            		localFd.mkdirs();
            	}

        		File lof = new File(localFd.getPath() +FILE_SEPARATOR+localFileName);
        		// An existing local file is taken as a partial download. Its length is the restart
        		// offset, so the server sends only the remaining bytes, which are appended.
        		if(lof.exists()){
        			//断点下载
        			long lofSize = lof.length();
        			if(lofSize == ftSize){
        				//TODO  发送文件已存在的信息并直接返回
        				isOK = true;
        				log.debug("文件下载完成");
        			}else{
    		        	ftpClient.setRestartOffset(lofSize);
        				try (FileOutputStream fout = new FileOutputStream(lof, true);
        						InputStream in = ftpClient.retrieveFileStream(fileName)) {
    		        	// No stream when the server refuses the transfer
    		        	if (in == null) {
    		        		throw new IOException(ftpClient.getReplyString());
    		        	}
    		        	byte [] bytes = new byte[DEFAULT_BUFFER];
    		        	int c ;
    		        	long step = Math.max(ftSize/100, 1);
    		        	// Starts from the share already on disk, so the next log appears only
    		        	// after a new step is reached.
    		        	long process = lofSize /step;
    		        	while((c=in.read(bytes))!=-1){
    		        		fout.write(bytes, 0, c);
    		        		lofSize+=c;
    		        		long nowProcess = lofSize /step;
    		        		if(nowProcess>process){
    		        			process = nowProcess;
    		        			if(process%10==0){
    		        				log.debug("下载完成："+process);
    		        				//TODO 发送受到的文件大小的消息
    		        			}
    		        		}
    		        	}
    		        	in.close();
    		        	fout.close();
    		        	// Must follow closing the data stream, or the server's transfer reply is
    		        	// not read and the control connection is left out of step.
    		        	isOK = ftpClient.completePendingCommand();
    		        	if(isOK){
    		        		log.debug("断点下载["+ fileName+"]文件成功");
    		        	}else{
    		        		//TODO 发送下载失败的消息
    		        		log.debug("断点下载["+ fileName+"]文件失败");
    		        	}
        				}
        			}
        		} else{
    		        //download the whole file
        			try (OutputStream fout = new FileOutputStream(lof);
        					InputStream in = ftpClient.retrieveFileStream(fileName)) {
    		        if (in == null) {
    		        	throw new IOException(ftpClient.getReplyString());
    		        }
    		        byte [] bytes = new byte[DEFAULT_BUFFER];
    		        int c ;
    		        long step = Math.max(ftSize/100, 1);
    		        long process=0;
    		        long lofSize = 0;
    		        while((c=in.read(bytes))!=-1){
    		        	fout.write(bytes, 0, c);
    		        	lofSize+=c;
    		        	long nowProcess = lofSize /step;
    		        	if(nowProcess>process){
    		        		process = nowProcess;
    		        		if(process%10==0){
    		        			log.debug("下载进度："+process);
    		        			//TODO 发送受到的文件大小的消息
    		        		}
    		        		
    		        	}
    		        }
    		        in.close();
    		        fout.close();
    		        isOK = ftpClient.completePendingCommand();
    		        if(isOK){
    		        	log.debug("下载["+ fileName+"]文件成功");
    		        }else{
    		        	////TODO 发送下载失败的消息
    		        	log.debug("下载["+ fileName+"]文件失败");
    		        }
        			}
        		}
        		}
        		
        } catch (IOException e) {
        	log.error("下载文件失败", e);
        }
        
        // Disconnects even when the client was already connected before the call.
        if(connected){
    		disconnect();
    	}
    	
        return isOK ;
    }

}
