create table note (id bigint auto_increment primary key, create_time timestamp, update_time timestamp);
